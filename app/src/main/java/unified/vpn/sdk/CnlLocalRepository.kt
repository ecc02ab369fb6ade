/*
 * Keeps each carrier's CnlConfig list as a JSON string in KeyValueStorage, under the fixed prefix
 * with the carrier appended, so that store, load and clear for one carrier all use the same entry.
 */
package unified.vpn.sdk

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the cnl configurations per carrier in the local key-value storage.
 */
class CnlLocalRepository(
    private val gson: Gson,
    private val storeHelper: KeyValueStorage
) : CnlRepository {

    override fun clear(carrier: String) {
        storeHelper.edit()
            .remove(KEY_LOCAL_CNL_CONFIG + carrier)
            .apply()
    }

    override suspend fun load(carrier: String): List<CnlConfig> {
        val rawPrefData = storeHelper.getString(KEY_LOCAL_CNL_CONFIG + carrier, "")
        // A missing entry is read as an empty string; when Gson returns null, an empty list is
        // returned instead.
        return gson.fromJson<List<CnlConfig>>(rawPrefData, object :
            TypeToken<List<CnlConfig>>() {}.type) ?: ArrayList()
    }

    override fun store(carrier: String, configs: List<CnlConfig>) {
        val rawData = gson.toJson(configs)
        storeHelper.edit()
            .putString(KEY_LOCAL_CNL_CONFIG + carrier, rawData)
            .apply()
    }

    companion object {
        const val KEY_LOCAL_CNL_CONFIG = "data:cnl:config:local"
    }

}
