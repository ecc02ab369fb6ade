/*
 * Holds the services, factories and interfaces the SDK's graph is wired from, with logic in a few
 * places. Byte counts and speeds are formatted for the notification, and daemon messages are
 * forwarded to the bound VPN service. Telemetry checks UnifiedSdkConfigSource's analytics flag on
 * every event. CnlSwitchHandler checks the carriers registered in that config source against a CNL
 * repository, and CombinedCnlRepository merges several of those. ConfigPatcher builds a patcher by
 * class name, as named in session extras, to edit a JsonPatchHelper's text.
 * ConnectionEventsReporter pairs connection start and end events.
 */
package unified.vpn.sdk

import android.app.Notification
import android.content.Context
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.google.gson.Gson
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

// Parts of the SDK's object graph that UnifiedSdkGlobal and UnifiedSdkDeps build and register;
// most only hold what they are built with.

interface NotificationDelegate {
    suspend fun create(
        context: Context, config: SdkNotificationConfig?, state: VpnState,
        downloadBytes: Long, uploadBytes: Long,
        downloadSpeed: Long, uploadSpeed: Long, baseDelegate: NotificationDelegate?
    ): Notification?
}

object NotificationConverter {
    @JvmStatic
    fun humanReadableByteCount(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val exp = (Math.log(bytes.toDouble()) / Math.log(1024.0)).toInt().coerceAtMost(6)
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024.0, exp.toDouble()), "KMGTPE"[exp - 1])
    }

    /**
     * For example, 2048 gives "2.0 KB/s".
     */
    @JvmStatic
    fun humanReadableSpeed(bytesPerSec: Long): String = humanReadableByteCount(bytesPerSec) + "/s"
}

/** Tells the VPN process's daemon (the bound VPN service) of notification changes. */
class RemoteDaemonService(val context: Context, val scope: CoroutineScope) {
    /**
     * A binding helper separate from RemoteVpn's. No onConnect is set on it, so binding here
     * installs no listener.
     */
    private val remoteService = RemoteServiceImpl(context)

    @Suppress("UNUSED_PARAMETER")
    suspend fun sendMessageToDaemon(code: Int, args: Bundle, callback: ManageNotificationCallback) {
        remoteService.service()?.sendMessageToDaemon(code, args)
    }
}

class ManageNotificationCallback

class UcrTracker(val name: String, val remoteDaemonService: RemoteDaemonService)

class UcrTrackerFactory(private val remoteDaemonService: RemoteDaemonService) {
    fun create(name: String = "ucr") = UcrTracker(name, remoteDaemonService)
}

class Telemetry(
    val configSource: UnifiedSdkConfigSource,
    val eventBus: EventBus,
    val tracker: UcrTracker,
    val telemetryFactory: TelemetryDelegateFactory,
    val mainScope: CoroutineScope,
) {
    /** Posts the event on the event bus while analytics is enabled. */
    fun track(event: EventBase) {
        // The flag is read on every call, so switching analytics off stops events at once. With
        // nothing stored, analytics counts as on.
        if (configSource.isAnalyticsEnabled()) eventBus.post(event)
    }
}

class TelemetryDelegateFactory(val context: Context)

class InternalReporting(
    val configSource: UnifiedSdkConfigSource,
    val telemetryFactory: TelemetryDelegateFactory,
    val latencyCalculator: LatencyCalculator,
    val tracker: UcrTracker,
    val testFrequency: InternalTestFrequency,
    val gson: Gson,
    val eventBus: EventBus,
    val sessionProvider: SessionProvider,
    val scope: CoroutineScope,
) {
    interface SessionProvider {
        suspend fun provide(): SessionInfo
    }
}

class LatencyCalculator

class InternalTestFrequency(val storeHelper: KeyValueStorage)

interface HttpClientConfigurer {
    fun configure(builder: OkHttpClient.Builder)

    companion object {
        @JvmField
        val EMPTY: HttpClientConfigurer = object : HttpClientConfigurer {
            override fun configure(builder: OkHttpClient.Builder) = Unit
        }
    }
}

/**
 * Implementations must supply only the ParcelFileDescriptor overload, since the socket and uid
 * variants default to false. EMPTY answers false to all three.
 */
interface VpnRouter {
    fun bypassSocket(parcelFileDescriptor: ParcelFileDescriptor): Boolean
    fun bypassSocket(socket: Int): Boolean = false
    fun bypassUid(uid: Int): Boolean = false

    companion object {
        @JvmField
        val EMPTY: VpnRouter = object : VpnRouter {
            override fun bypassSocket(parcelFileDescriptor: ParcelFileDescriptor) = false
        }
    }
}

class IpInfoFetcher(val networkLayer: SdkNetworkLayer)

class ProbeResultsUploader(val ipInfoFetcher: IpInfoFetcher)

class ProbeConfig(val interval: Int, val timeoutSeconds: Long)

interface NetworkFullProbe

class DefaultNetworkProbeFactory {
    fun createNetworkFullProbe(context: Context, vpnRouter: VpnRouter, networkTypeSource: NetworkTypeSource): NetworkFullProbe =
        object : NetworkFullProbe {}
}

class SdkConnectionProbe(val networkLayer: SdkNetworkLayer)

class SdkConnectionTest(val probe: SdkConnectionProbe, val networkFullProbe: NetworkFullProbe, val connectionStatusProvider: ConnectionStatusProvider)

interface ConnectionStatusProvider {
    suspend fun getConnectionStatus(): ConnectionStatus?
    suspend fun getConnectionInfo(): SdkConnectionInfo?
}

class ConnectionProbeFactory(
    val probeConfig: ProbeConfig,
    val vpnListener: RemoteVpn,
    val configSource: UnifiedSdkConfigSource,
    val connectionTest: SdkConnectionTest,
    val connectionStatusProvider: ConnectionStatusProvider,
    val resultsUploader: ProbeResultsUploader,
    val scope: CoroutineScope,
)

class ConnectionProbeService(
    val connectionProbeFactory: ConnectionProbeFactory,
    val eventBus: EventBus,
    val statusProvider: ConnectionStatusProvider,
    val ipInfoFetcher: IpInfoFetcher,
    val scope: CoroutineScope,
)

interface ConnectionObserver

fun interface ConnectionObserverFactory {
    fun create(context: Context, executor: ScheduledExecutorService): ConnectionObserver

    companion object {
        @JvmField
        val DEFAULT = ConnectionObserverFactory { _, _ -> object : ConnectionObserver {} }
    }
}

interface NetworkSource

object NetworkSourceFactory {
    @JvmStatic
    fun create(context: Context): NetworkSource = object : NetworkSource {}
}

interface NetworkTypeSource

class ManagerProvider(val context: Context)

class NetworkTypeSourceFactory(val context: Context, val managerProvider: ManagerProvider, val connectionObserver: ConnectionObserver) {
    fun create(executor: ScheduledExecutorService): NetworkTypeSource = object : NetworkTypeSource {}
}

/**
 * The constructor is private, so create is the only way in.
 */
class BaseNetworkStatusProvider private constructor(val context: Context, val eventBus: EventBus, val connectionObserver: ConnectionObserver) {
    companion object {
        @JvmStatic
        fun create(context: Context, eventBus: EventBus, connectionObserver: ConnectionObserver) =
            BaseNetworkStatusProvider(context, eventBus, connectionObserver)
    }
}

interface CnlRepository {
    fun clear(carrier: String)
    suspend fun load(carrier: String): List<CnlConfig>
    fun store(carrier: String, configs: List<CnlConfig>)
}

/** Reads from every repository; stores to the first. */
class CombinedCnlRepository(private val repositories: List<CnlRepository>) : CnlRepository {
    /**
     * Unlike store, clear reaches every repository.
     */
    override fun clear(carrier: String) = repositories.forEach { it.clear(carrier) }
    /**
     * Configs are concatenated in list order, so the first repository's come first. An empty
     * repository list yields an empty result.
     */
    override suspend fun load(carrier: String): List<CnlConfig> = repositories.flatMap { it.load(carrier) }
    /**
     * first() throws NoSuchElementException when the list is empty.
     */
    override fun store(carrier: String, configs: List<CnlConfig>) = repositories.first().store(carrier, configs)
}

/** CNL configs from the remote config; it has none to give and keeps nothing. */
class CnlRemoteRepository(val gson: Gson, val resourceReader: ResourceReader, val configSource: RemoteSdkConfigSource) : CnlRepository {
    override fun clear(carrier: String) = Unit
    override suspend fun load(carrier: String): List<CnlConfig> = emptyList()
    override fun store(carrier: String, configs: List<CnlConfig>) = Unit
}

class CnlConfigService(val baseNetworkStatusProvider: BaseNetworkStatusProvider, val carrierRepository: CnlRepository)

class CnlSwitchHandler(
    private val cnlConfigService: CnlConfigService,
    val connectionObserver: ConnectionObserver,
    val eventBus: EventBus,
    private val configSource: UnifiedSdkConfigSource,
    val scope: CoroutineScope,
) {
    /** Whether any registered carrier has CNL configs. */
    suspend fun hasCnl(): Boolean =
        configSource.loadCarriers().values.any { cnlConfigService.carrierRepository.load(it).isNotEmpty() }
}

class CarrierDepsHolder

interface ServerIpsRotator

class RoundRobinIpsRotator : ServerIpsRotator

class RetryService

class TransportFallbackHandler(val switcherReader: SwitcherParametersReader)

class CaptivePortalReconnectionHandler(val attempts: Int)

class SdkConfigRotatorExceptionHandler(val attempts: Int)

class SwitchableSourceFactory(val context: Context, val networkTypeSource: NetworkTypeSource)

class CredsSourcePicker(val gson: Gson, val resourceReader: ResourceReader)

class SwitchableCredentialsSource(
    val gson: Gson,
    val storeHelper: KeyValueStorage,
    val configSource: UnifiedSdkConfigSource,
    val parametersReader: SwitcherParametersReader,
    val switchableSourceFactory: SwitchableSourceFactory,
    val credsSourcePicker: CredsSourcePicker,
    val credentialsSerializer: VpnCredentialsSerializer,
)

interface SwitcherTransportCredentialsSource {
    suspend fun get(request: VpnSessionRequest): Result<CredentialsResponse?>
    suspend fun preload(request: VpnSessionRequest)
    suspend fun load(
        client: ClientInfo,
        apiAuthData: MultiConfigHolder?,
        extras: Map<String, String>,
        connectionAttemptId: ConnectionAttemptId,
        credentialsRequest: VpnCredentialsRequest,
        config: SessionConfig,
        forceFallback: Boolean
    ): Result<CredentialsResponse>
}

interface HydraTemplateSource {
    fun read(clientInfo: ClientInfo, sessionConfig: SessionConfig, credentials: PartnerApiCredentials, extras: MutableMap<String, String?>): String?
}

/** Edits a session's config JSON before it is handed to the VPN. */
interface ConfigPatcher {
    fun patch(helper: JsonPatchHelper, credentials: PartnerApiCredentials, sessionConfig: SessionConfig)

    companion object {
        /** An instance of the named patcher class, or null when no name is given. */
        @JvmStatic
        fun createPatcher(context: Context, name: String?): ConfigPatcher? =
            name?.let { Class.forName(it).getDeclaredConstructor().newInstance() as ConfigPatcher }
    }
}

class JsonPatchHelper(configJson: String) {
    /**
     * Starts as the JSON passed in, and a patcher keeps its edits by assigning the new text here.
     */
    var patched: String = configJson
}

class PartnerCelpher(val context: Context)

interface SdkApi

class SdkApiFactory(private val context: Context) : DepsLocator.Factory<SdkApi> {
    override fun create(params: Map<String, Any>): SdkApi = object : SdkApi {}
}

interface UrlRotatorFactory

interface ReportUrlProvider

interface RemoteSdkConfigSource

class CallbackDataStream(val stream: InputStream)

// Types of ServiceReporter's connection reports.

interface StateHolder {
    val trafficStats: TrafficStats
    val connectionAttemptId: ConnectionAttemptId
}

interface ServiceCredentials {
    fun getReportingParams(request: VpnCredentialsRequest): Map<String, String>
}

interface ReportingExceptionHandler

class ConnectionReportingConfig

/**
 * reportConnectionStart returns this event, and it is handed back to reportConnectionEnd, so each
 * end event refers to the start it closes.
 */
class EventConnectionStart(val reason: String, val connectionAttemptId: ConnectionAttemptId, val trackingData: Map<String, String>)

class EventConnectionEnd(val start: EventConnectionStart, val reason: String, val trafficStats: TrafficStats)

class ConnectionEventsReporter(
    val networkFullProbe: NetworkFullProbe,
    val connectionStatusSource: ConnectionStatusSource,
    val networkTypeSource: NetworkTypeSource,
    val reportingExceptionHandler: ReportingExceptionHandler,
) {
    interface ConnectionStatusSource

    @Suppress("UNUSED_PARAMETER")
    suspend fun reportConnectionStart(
        reason: String, config: ConnectionReportingConfig, connectionAttemptId: ConnectionAttemptId,
        trackingData: Map<String, String>, exception: Exception?, domainMap: Map<String, String>
    ) = EventConnectionStart(reason, connectionAttemptId, trackingData)

    @Suppress("UNUSED_PARAMETER")
    suspend fun reportConnectionEnd(start: EventConnectionStart, reason: String, trafficStats: TrafficStats, exception: Exception?) =
        EventConnectionEnd(start, reason, trafficStats)
}
