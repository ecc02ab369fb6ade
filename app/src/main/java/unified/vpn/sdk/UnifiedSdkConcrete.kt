/*
 * Wires one carrier's SDK at construction: the parts that depend on the carrier are asked from
 * DepsLocator with its ClientInfo under the "client" key. Backend and VPN share one IO coroutine
 * scope and deliver callbacks through the global callback executor, so clear() stops their running
 * work together. Config loading runs from ConfigFetcherUseCase through the partner API into
 * ConfigStorageRepository. Section data there is keyed by a hash of the request parameters, and
 * the config token is kept by ValidTokenUseCase.
 */
package unified.vpn.sdk

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.security.MessageDigest
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/** The SDK for one carrier: backend, config and VPN built over the carrier's parts from DepsLocator. */
class UnifiedSdkConcrete(
    private val clientInfo: ClientInfo,
    private val sdkConfig: UnifiedSdkConfig,
    private val configSource: UnifiedSdkConfigSource,
) : UnifiedSdk {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope, so a failed
     * call doesn't stop later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val executor: Executor = UnifiedSdkGlobal.CALLBACK_EXECUTOR
    private val locator = DepsLocator.instance()
    private val gson = locator.provide(Gson::class.java)
    /**
     * This is a getter, so every provide call gets a fresh map of its own.
     */
    private val params: MutableMap<String, Any> get() = mutableMapOf("client" to clientInfo)

    override val backend: Backend = BackendImpl(
        locator.provide(CarrierBackend::class.java, params),
        locator.provide(AccessTokenRepository::class.java, params),
        executor, scope
    )

    override val vpn: Vpn = Vpn(
        CarrierVpn(
            locator.provide(RemoteVpnSuspend::class.java),
            locator.provide(CredentialsRepository::class.java, params),
            clientInfo, configSource,
            locator.provide(SwitcherParametersReader::class.java),
            VpnCredentialsSerializer(gson)
        ), scope, executor
    )

    /**
     * Kotlin initializes properties in declaration order, so this runs after locator, gson and
     * params are set. Moving it above them would run createConfig against uninitialized fields.
     */
    @Deprecated(message = "Will be removed")
    override val config: Config = createConfig()

    @Deprecated(message = "Will be removed")
    override val remoteConfig: RemoteConfig = RemoteConfig()

    override val cnl: Cnl = Cnl()

    private fun createConfig(): Config {
        val storage = locator.provide(KeyValueStorage::class.java)
        val partnerApi = locator.provide(PartnerApi::class.java, params)
        val repository = ConfigStorageRepository(storage, clientInfo.carrierId, gson)
        val dataUseCase = StoredSectionsDataUseCase(repository)
        val metaUseCase = StoredSectionsMetaUseCase(repository)
        val logger = Logger.create("CarrierConfig")
        // The device id is read once here, so an id stored after this instance is built is never
        // seen by its token requests.
        val tokenUseCase = ValidTokenUseCase(repository, partnerApi, storage.getString(DeviceIdStorage.KEY_DEVICE_ID, ""))
        val root = locator.provide(android.content.Context::class.java).cacheDir
        // The fetcher and reader get the same repository, dataUseCase and metaUseCase instances,
        // so they work on one stored state.
        return CarrierConfigImpl(
            logger,
            ConfigTokenUseCase(repository),
            ConfigFetcherUseCase(
                ConfigDataLoaderUseCase(logger, tokenUseCase, partnerApi),
                SectionVersionLoaderUseCase(partnerApi, SectionStoreUseCase(root)),
                dataUseCase, metaUseCase, repository
            ),
            StoredSectionsReaderUseCase(dataUseCase, metaUseCase),
            dataUseCase
        )
    }

    override fun getInfo(callback: Callback<SdkInfo>) =
        executor.execute { callback.success(SdkInfo(clientInfo.carrierId, SDK_VERSION)) }

    /** The configuration the app gave this instance (carrier and backend URL), as JSON. */
    override fun getApplicationConfig(callback: SingleCallback<String>) =
        executor.execute { callback.accept(gson.toJson(clientInfo)) }

    /** Drops the work still running for this instance. */
    override fun clear() = scope.coroutineContext.cancelChildren()

    companion object {
        const val SDK_VERSION = "5.8.0"
    }
}

/** VPN control of one carrier; results come on the callback executor. */
class Vpn internal constructor(
    private val carrierVpn: CarrierVpn,
    private val scope: CoroutineScope,
    private val executor: Executor,
) {
    /**
     * Every operation runs through the scope handed in by UnifiedSdkConcrete, the same scope whose
     * children clear() cancels.
     */
    fun start(config: SessionConfig, callback: CompletableCallback) =
        scope.withCompletableCallback(executor, callback) { carrierVpn.start(config) }

    fun stop(sessionId: String, callback: CompletableCallback) =
        scope.withCompletableCallback(executor, callback) { carrierVpn.stop(sessionId) }

    fun restart(config: SessionConfig, callback: CompletableCallback) =
        scope.withCompletableCallback(executor, callback) { carrierVpn.restart(config) }

    fun updateConfig(config: SessionConfig, callback: CompletableCallback) =
        scope.withCompletableCallback(executor, callback) { carrierVpn.updateConfig(config) }
}

/**
 * Implemented by CarrierConfigImpl in UnifiedSdkConcrete.createConfig.
 */
interface Config {
    suspend fun fetch(sections: List<SectionDescriptor>, params: Map<String, String>): SectionList
    suspend fun reset()
}

class SectionData(val name: String, val content: String?, val meta: SectionMeta)

/** One config request: its parameters and the sections asked (name to required). */
class RequestData(
    @SerializedName("parameters") val parameters: Map<String, String>,
    @SerializedName("sections") val sectionsMap: Map<String, Boolean>,
) {
    /** Same parameters, same hash. */
    fun paramsHash(): String = MessageDigest.getInstance("SHA-1")
        .digest(parameters.toSortedMap().toString().toByteArray())
        .joinToString("") { "%02x".format(it) }

    fun sectionKeys(): List<String> = sectionsMap.keys.sorted()
}

/** Forgets the config token. */
internal class ConfigTokenUseCase(private val repository: ConfigStorageRepository) {
    /**
     * Writing null is how the stored token is dropped; ValidTokenUseCase.invalidateToken does the
     * same.
     */
    fun clearToken() = repository.saveTokenData(null)
}

/** The stored config token, or a fresh one from the partner backend. */
internal class ValidTokenUseCase(
    private val repository: ConfigStorageRepository,
    private val partnerApi: PartnerApi,
    private val deviceId: String,
) {
    suspend fun refreshToken(additionalRequestParams: Map<String, String>): Result<String> {
        // A stored non-empty token is returned without a network call. Null token data or an empty
        // token falls through to a fresh request.
        repository.loadTokenData()?.token?.takeIf { it.isNotEmpty() }?.let { return Result.success(it) }
        // Only a successful response is saved, as the whole token data. A failure is returned as
        // is and leaves storage untouched.
        return partnerApi.configToken(deviceId).onSuccess { repository.saveTokenData(it) }.map { it.token }
    }

    fun invalidateToken() = repository.saveTokenData(null)
}

/** Loads the sections a request asks for and stores those whose version changed. */
internal class ConfigFetcherUseCase(
    private val loader: ConfigDataLoaderUseCase,
    private val versionLoader: SectionVersionLoaderUseCase,
    private val dataUseCase: StoredSectionsDataUseCase,
    private val metaUseCase: StoredSectionsMetaUseCase,
    private val repository: ConfigStorageRepository,
) {
    /**
     * Throws VpnException before any write if the loader returns null. Otherwise it walks only
     * those response sections named in the request, whatever their required flag.
     */
    suspend fun load(requestData: RequestData) {
        // The parameters are sorted before hashing, so {b=2, a=1} and {a=1, b=2} both hash the
        // string "{a=1, b=2}" to the same 40 hex characters. Sections aren't part of the hash, so
        // requests that differ only in sections share stored versions and data.
        val hash = requestData.paramsHash()
        val response = loader.load(requestData.parameters, emptyMap(), emptyMap()) ?: throw VpnException("Config not available")
        response.configs.orEmpty().filterKeys { it in requestData.sectionsMap }.forEach { (name, section) ->
            val meta = ConfigSectionMeta(section.ids.orEmpty())
            val version = section.version.orEmpty()
            // Worked case: the stored version is "3" and the response says "4" with no inline
            // data, so content comes from versionLoader. If that returns null, the section is
            // skipped, the version stays "3" and the next load retries it.
            if (version != repository.getSectionVersion(hash, name)) {
                val content = section.data?.value ?: versionLoader.load(false, meta, emptyMap(), name, version) ?: return@forEach
                // Content is written before the version, so this path never records a version for
                // content that wasn't stored.
                repository.updateSectionData(hash, name, content)
                repository.updateSectionVersion(hash, name, version)
                repository.updateSectionTime(hash, name, System.currentTimeMillis())
            }
            // Unchanged sections reach this line too, so their meta is saved again; only skipped
            // sections miss it.
            metaUseCase.save(hash, mapOf(name to meta))
        }
        // The request is recorded only after every section, so an exception thrown mid-loop leaves
        // it unrecorded.
        dataUseCase.updateRequests(listOf(requestData))
    }
}
