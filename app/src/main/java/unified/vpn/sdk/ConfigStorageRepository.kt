/*
 * Persists config-service state in a key-value store: an access token, a raw config, per-section
 * data, version, time and metadata, and a list of request descriptors. Every key is suffixed with
 * the carrier id, and section keys also carry a params hash and a section name, so each carrier
 * and parameter set has its own entries. The suspend methods move store access onto the IO
 * dispatcher. Parsed values come back as null or an empty list when Gson throws. Request lists are
 * changed by reading the stored list, editing it in memory and writing the whole list back.
 */
package unified.vpn.sdk

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance is bound to one carrier id, so two instances with different ids never read each
 * other's entries.
 */
internal class ConfigStorageRepository(
    private val storeHelper: KeyValueStorage,
    private val carrierId: String,
    private val gson: Gson
) {

    /**
     * Key prefixes; the builders below append the carrier id and, for sections, the params hash
     * and section name, separated by dots.
     */
    companion object {
        const val KEY_CONFIG = "unified.vpn.sdk.config.api.raw"
        const val KEY_REQUESTS = "unified.vpn.sdk.config.api.requests:v2"
        const val KEY_SECTION_META = "unified.vpn.sdk.config.api.meta"
        const val KEY_SECTION_DATA = "unified.vpn.sdk.config.api.data"
        const val KEY_SECTION_VERSION = "unified.vpn.sdk.config.api.version"
        const val KEY_SECTION_TIME = "unified.vpn.sdk.config.api.time"
        const val KEY_ACCESS_TOKEN = "unified.vpn.sdk.config.api.token"
    }

    private fun rawConfigKey() = "$KEY_CONFIG.$carrierId"

    private fun requestsKey() = "$KEY_REQUESTS.$carrierId"

    private fun tokenKey() = "$KEY_ACCESS_TOKEN.$carrierId"

    /**
     * For example, dataKey("h1", "dns") gives KEY_SECTION_DATA + "." + carrierId + ".h1.dns"; the
     * other section keys differ only in their prefix.
     */
    private fun dataKey(paramsHash: String, sectionName: String) =
        "$KEY_SECTION_DATA.$carrierId.$paramsHash.$sectionName"

    private fun versionKey(paramsHash: String, sectionName: String) =
        "$KEY_SECTION_VERSION.$carrierId.$paramsHash.$sectionName"

    private fun timeKey(paramsHash: String, sectionName: String) =
        "$KEY_SECTION_TIME.$carrierId.$paramsHash.$sectionName"

    private fun metaKey(paramsHash: String, sectionName: String) =
        "$KEY_SECTION_META.$carrierId.$paramsHash.$sectionName"

    /**
     * Stored as JSON, and written asynchronously by apply(), so a read right after this may not
     * yet see it in the backing store.
     */
    fun saveTokenData(tokenData: ConfigTokenResponse?) {
        storeHelper.edit()
            .putString(tokenKey(), gson.toJson(tokenData)).apply()
    }

    fun loadTokenData(): ConfigTokenResponse? {
        val content = storeHelper.getString(tokenKey(), "")
        // Any exception from Gson while parsing the stored text is turned into null instead of
        // being thrown.
        return runCatching {
            gson.fromJson<ConfigTokenResponse>(content, ConfigTokenResponse::class.java)
        }.getOrNull()
    }

    suspend fun getSectionData(paramsHash: String, sectionName: String) = withContext(Dispatchers.IO) {
        storeHelper.getString(dataKey(paramsHash, sectionName), "")
    }

    suspend fun updateSectionData(paramsHash: String, sectionName: String, data: String) = withContext(Dispatchers.IO) {
        storeHelper.edit().putString(dataKey(paramsHash, sectionName), data).apply()
    }

    suspend fun getSectionVersion(paramsHash: String, sectionName: String) = withContext(Dispatchers.IO) {
        storeHelper.getString(versionKey(paramsHash, sectionName), "")
    }

    suspend fun updateSectionVersion(paramsHash: String, sectionName: String, version: String) = withContext(Dispatchers.IO) {
        storeHelper.edit().putString(versionKey(paramsHash, sectionName), version).apply()
    }

    /**
     * Yields 0L when no time has been stored for this section.
     */
    suspend fun getSectionTime(paramsHash: String, sectionName: String) = withContext(Dispatchers.IO) {
        storeHelper.getLong(timeKey(paramsHash, sectionName), 0L)
    }

    suspend fun updateSectionTime(paramsHash: String, sectionName: String, time: Long) = withContext(Dispatchers.IO) {
        storeHelper.edit().putLong(timeKey(paramsHash, sectionName), time).apply()
    }

    suspend fun getSectionMeta(paramsHash: String, sectionName: String) = withContext(Dispatchers.IO) {
        val content = storeHelper.getString(metaKey(paramsHash, sectionName), "")
        // A stored value that is not valid meta JSON yields null.
        runCatching {
            gson.fromJson(content, ConfigSectionMeta::class.java)
        }.getOrNull()
    }

    suspend fun updateSectionMeta(paramsHash: String, sectionName: String, meta: ConfigSectionMeta) = withContext(Dispatchers.IO) {
        storeHelper.edit().putString(metaKey(paramsHash, sectionName), gson.toJson(meta)).apply()
    }

    /**
     * Removes the section's data, version and time keys in one edit, then prunes the stored
     * requests that name only this section.
     */
    suspend fun deleteSectionData(paramsHash: String, sectionName: String) =
        withContext(Dispatchers.IO) {
            storeHelper.edit()
                .remove(dataKey(paramsHash, sectionName))
                .remove(versionKey(paramsHash, sectionName))
                .remove(timeKey(paramsHash, sectionName))
                .apply()
            deleteRequest(paramsHash, sectionName)
        }

    suspend fun loadRequests(): List<RequestData> = withContext(Dispatchers.IO) {
        val content = storeHelper.getString(requestsKey(), "")
        // Any parse failure, or a null result from Gson, gives an empty list, so callers never get
        // null.
        runCatching {
            gson.fromJson<List<RequestData>>(
                content,
                object : TypeToken<List<RequestData>>() {}.type
            )
        }.getOrNull() ?: emptyList()
    }

    suspend fun saveRequests(requests: List<RequestData>) = withContext(Dispatchers.IO) {
        // Appends only requests whose params hash and section keys match no stored entry; matching
        // stored entries are kept as they are, not replaced. Example: stored [A(h1,[s1])], input
        // [A'(h1,[s1]), B(h2,[s2])] gives [A, B]. A duplicate inside the input is also skipped,
        // because the first copy is already in the list when the second is checked.
        val actualRequests = loadRequests().toMutableList()
        for (request in requests) {
            val indexInActual = actualRequests.indexOfFirst {
                it.paramsHash() == request.paramsHash() && it.sectionKeys() == request.sectionKeys()
            }

            if (indexInActual == -1) {
                actualRequests.add(request)
            }
        }

        storeHelper.edit()
            .putString(requestsKey(), gson.toJson(actualRequests)).apply()
    }

    suspend fun deleteRequests(requests: List<RequestData>) = withContext(Dispatchers.IO) {
        val tmp = mutableListOf<RequestData>()
        val actualRequests = loadRequests()
        for (request in actualRequests) {
            // A stored request is kept unless some entry in the input has the same params hash and
            // section keys; an empty input keeps every stored request.
            val indexInRequestsToDelete = if (requests.isEmpty()) -1 else requests.indexOfFirst {
                it.paramsHash() == request.paramsHash() && it.sectionKeys() == request.sectionKeys()
            }

            if (indexInRequestsToDelete == -1) {
                tmp.add(request)
            }
        }

        storeHelper.edit()
            .putString(requestsKey(), gson.toJson(tmp)).apply()
    }

    /**
     * A stored value that Gson cannot parse gives null instead of an exception.
     */
    suspend fun loadConfig(): CdmsConfig? = withContext(Dispatchers.IO) {
        val content = storeHelper.getString(rawConfigKey(), "")
        runCatching {
            gson.fromJson(content, CdmsConfig::class.java)
        }.getOrNull()
    }

    suspend fun saveConfig(config: CdmsConfig) = withContext(Dispatchers.IO) {
        storeHelper.edit().putString(rawConfigKey(), gson.toJson(config)).apply()
    }

    // Drops stored requests that cover only the given section for the given params hash
    private suspend fun deleteRequest(paramsHash: String, sectionName: String) = withContext(Dispatchers.IO) {
        val tmp = mutableListOf<RequestData>()
        val actualRequests = loadRequests().toMutableList()
        for (request in actualRequests) {
            val sections = request.sectionKeys()
            // Only requests for exactly one section are removed: a request for [dns, routes] under
            // the same hash is kept, as is a request for [dns] under another hash.
            val isSingleSection = paramsHash == request.paramsHash() && sections.size == 1
            val isRequestedDeleteSection = isSingleSection && sections.first() == sectionName

            if (!isRequestedDeleteSection) {
                tmp.add(request)
            }
        }

        storeHelper.edit()
            .putString(requestsKey(), gson.toJson(tmp)).apply()
    }

}
