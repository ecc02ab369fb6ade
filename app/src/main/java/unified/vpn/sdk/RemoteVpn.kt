/*
 * Connects the SDK to the app's own VPN service over a bound binder and turns its calls into
 * suspend functions. RemoteServiceImpl finds the service by intent action and binds on demand.
 * Each time it connects, RemoteVpn installs its controlListener, which forwards state, traffic and
 * call reports to listener lists on the callback dispatcher. Calls to the service run on the state
 * dispatcher through withService, and RemoteVpnSuspend adds fallbacks or errors when no service is
 * declared. Session requests travel as JSON: VpnCredentialsSerializer packs them into Bundles,
 * SwitcherParametersReader writes and reads them in switchParams, and SessionInfoUseCase reads the
 * last one back into a SessionInfo.
 */
package unified.vpn.sdk

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * What the VPN service offers the SDK. The service declared with an intent filter for [ACTION]
 * returns from onBind a binder that implements this interface.
 */
interface RemoteVpnControl {
    fun getState(): VpnState
    fun getTrafficStats(): TrafficStats
    fun getStartVpnTimestamp(): Long
    fun getConnectionStatus(): ConnectionStatus?
    fun getLastCredentials(): CredentialsResponse?
    fun startVpn(bundle: Bundle)
    fun restartVpn(bundle: Bundle)
    fun updateConfig(bundle: Bundle)
    fun stop(sessionId: String)
    /**
     * Passing null detaches the current listener.
     */
    fun setListener(listener: Listener?)

    /** A message for the VPN process's daemon, e.g. [MSG_NOTIFICATION] with the notification to show. */
    fun sendMessageToDaemon(code: Int, args: Bundle)

    interface Listener {
        fun onStateChanged(state: VpnState, error: Throwable?)
        fun onTrafficUpdate(bytesTx: Long, bytesRx: Long)
        fun onVpnCall(data: Parcelable)
    }

    companion object {
        const val ACTION = "unified.vpn.sdk.action.VPN_CONTROL"
        const val MSG_NOTIFICATION = 512
    }
}

interface RemoteVpnStateListener {
    fun vpnStateChanged(state: VpnState, ex: Throwable?)
}

/** Binds the app's VPN service (the one that answers [RemoteVpnControl.ACTION]); none declared means no service. */
class RemoteServiceImpl(private val context: Context) {
    @Volatile
    var onConnect: ((RemoteVpnControl) -> Unit)? = null

    /**
     * Lazy, so the package lookup and class loading happen on the first bind. Only the first
     * matching service is used, and when none matches the null result is cached. The cast in map
     * works only when the binder object itself implements RemoteVpnControl.
     */
    private val source: RemoteServiceSource<RemoteVpnControl>? by lazy {
        val info = context.packageManager
            .queryIntentServices(Intent(RemoteVpnControl.ACTION).setPackage(context.packageName), 0)
            .firstOrNull() ?: return@lazy null
        val serviceClass = Class.forName(info.serviceInfo.name).asSubclass(Service::class.java)
        RemoteServiceSource.newBuilder(context, object : RemoteServiceSource.RemoteServiceMapper<RemoteVpnControl> {
            override val service: Class<out Service> = serviceClass
            override fun map(binder: IBinder): RemoteVpnControl = binder as RemoteVpnControl
        }).actionOnConnect { service, _ -> onConnect?.invoke(service) }.build()
    }

    /**
     * A failed bind becomes null through getOrNull, just like a missing service.
     */
    suspend fun service(): RemoteVpnControl? = source?.bind()?.getOrNull()
}

/** Client side of the VPN service: calls go to the service, its reports go to the added listeners. */
class RemoteVpn(
    private val handler: LargeBundleHandler,
    private val remoteService: RemoteServiceImpl,
    private val vpnCredentialsSerializer: VpnCredentialsSerializer,
    private val stateExecutor: ExecutorCoroutineDispatcher,
    callbackExecutor: ExecutorCoroutineDispatcher,
) {
    /**
     * Copy-on-write lists iterate over a snapshot, so adding a listener while reports go out does
     * not disturb a dispatch loop already running.
     */
    private val vpnListeners = CopyOnWriteArrayList<RemoteVpnStateListener>()
    private val vpnCallbacks = CopyOnWriteArrayList<VpnCallback<Parcelable>>()
    private val trafficListeners = CopyOnWriteArrayList<TrafficListener>()
    private val callbackScope = CoroutineScope(callbackExecutor)

    private val controlListener = object : RemoteVpnControl.Listener {
        // Binder calls arrive on the service's threads. Each report is handed to callbackScope, so
        // listener code never runs on or holds up that thread.
        override fun onStateChanged(state: VpnState, error: Throwable?) {
            callbackScope.launch { vpnListeners.forEach { it.vpnStateChanged(state, error) } }
        }

        override fun onTrafficUpdate(bytesTx: Long, bytesRx: Long) {
            callbackScope.launch { trafficListeners.forEach { it.onTrafficUpdate(bytesTx, bytesRx) } }
        }

        override fun onVpnCall(data: Parcelable) {
            callbackScope.launch { vpnCallbacks.forEach { it.onVpnCall(data) } }
        }
    }

    init {
        // Replaces any earlier handler on this RemoteServiceImpl, so only one RemoteVpn gets its
        // listener installed. Every reconnect installs it again.
        remoteService.onConnect = { it.setListener(controlListener) }
    }

    fun addVpnListener(listener: RemoteVpnStateListener) {
        vpnListeners.add(listener)
    }

    fun addVpnCallback(callback: VpnCallback<Parcelable>) {
        vpnCallbacks.add(callback)
    }

    fun addTrafficListener(listener: TrafficListener) {
        trafficListeners.add(listener)
    }

    /** Runs block with the bound service on the state thread; null when the app declares no VPN service. */
    suspend fun <T> withService(block: (RemoteVpnControl) -> T): T? =
        withContext(stateExecutor) { remoteService.service()?.let(block) }
}

/**
 * Read calls fall back to IDLE, zero traffic or null when no service is declared. Commands throw
 * instead. The commands return Unit when a service exists, so the elvis is reached only when
 * withService returns null.
 */
class RemoteVpnSuspend(val delegate: RemoteVpn) {
    private fun noService(): Nothing = throw VpnException("No VPN service is declared")

    suspend fun getState(): VpnState = delegate.withService { it.getState() } ?: VpnState.IDLE
    suspend fun getTrafficStats(): TrafficStats = delegate.withService { it.getTrafficStats() } ?: TrafficStats(0, 0)
    suspend fun getStartVpnTimestamp(): Long? = delegate.withService { it.getStartVpnTimestamp() }
    suspend fun getConnectionStatus(): ConnectionStatus? = delegate.withService { it.getConnectionStatus() }
    suspend fun getLastCredentials(): CredentialsResponse? = delegate.withService { it.getLastCredentials() }
    suspend fun startVpn(bundle: Bundle) = delegate.withService { it.startVpn(bundle) } ?: noService()
    suspend fun restartVpn(bundle: Bundle) = delegate.withService { it.restartVpn(bundle) } ?: noService()
    suspend fun updateConfig(bundle: Bundle) = delegate.withService { it.updateConfig(bundle) } ?: noService()
    suspend fun stop(sessionId: String) = delegate.withService { it.stop(sessionId) } ?: noService()

    @Suppress("UNUSED_PARAMETER")
    suspend fun startPerformanceTest(testId: String, testParams: String): Unit = throw VpnException("Performance tests are not supported")
    suspend fun abortPerformanceTest(): Unit = throw VpnException("Performance tests are not supported")
}

internal class CompositeVpnCallListener(
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val vpnCallbacks: List<VpnCallback<Parcelable>>,
    private val logger: Logger,
) : VpnCallback<Parcelable> {
    override fun onVpnCall(data: Parcelable) {
        // A shared mutex runs one batch of callbacks at a time. runCatching logs a failure instead
        // of propagating it, but a throwing callback skips the ones after it for that call.
        scope.launch { mutex.withLock { runCatching { vpnCallbacks.forEach { it.onVpnCall(data) } }.onFailure(logger::error) } }
    }
}

internal class CompositeTrafficListener(
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val trafficListeners: List<TrafficListener>,
    private val eventBus: EventBus,
    private val logger: Logger,
) : TrafficListener {
    override fun onTrafficUpdate(bytesTx: Long, bytesRx: Long) {
        // The event is posted synchronously, before any listener runs, and is built as (rx, tx) to
        // match VpnTrafficEvent's parameter order.
        eventBus.post(VpnTrafficEvent(bytesRx, bytesTx))
        scope.launch {
            mutex.withLock { runCatching { trafficListeners.forEach { it.onTrafficUpdate(bytesTx, bytesRx) } }.onFailure(logger::error) }
        }
    }
}

class LargeBundleHandler

/** Puts a session request into the Bundle handed to the VPN service, as JSON. */
class VpnCredentialsSerializer(private val gson: Gson) {
    /**
     * The JSON is stored under KEY_SESSION_REQUEST, so the service must read it back from that
     * key.
     */
    fun sessionToBundle(request: VpnSessionRequest): Bundle =
        Bundle().apply { putString(KEY_SESSION_REQUEST, gson.toJson(request)) }

    companion object {
        const val KEY_SESSION_REQUEST = "unified.vpn.sdk.session_request"
    }
}

/** Builds session requests; a CredentialsResponse carries its request as JSON in switchParams. */
class SwitcherParametersReader(private val gson: Gson) {
    @Suppress("UNUSED_PARAMETER")
    fun createVpnSessionRequest(
        config: SessionConfig,
        notificationInfo: Any?,
        clientInfo: ClientInfo,
        vpnsdkVersion: String,
        credentials: PartnerApiCredentials?,
        protocolKey: String?,
        reset: Boolean,
        overrideConnectionLogin: Boolean,
    ) = VpnSessionRequest(config, clientInfo, credentials, vpnsdkVersion, reset, overrideConnectionLogin)

    @Suppress("UNUSED_PARAMETER")
    fun getResponse(credentials: PartnerApiCredentials, config: SessionConfig, client: ClientInfo, protocolKey: String?): String =
        gson.toJson(VpnSessionRequest(config, client, credentials))

    fun startConfigFromResponse(response: CredentialsResponse): VpnSessionRequest =
        gson.fromJson(response.switchParams, VpnSessionRequest::class.java)

    fun credentialsFromResponse(response: CredentialsResponse): PartnerApiCredentials? =
        runCatching { startConfigFromResponse(response).credentials }.getOrNull()

    /** The class name of the config patcher the session asks for, if any. */
    fun getConfigPatcher(config: SessionConfig): String? = config.extras[EXTRA_CONFIG_PATCHER]

    companion object {
        const val EXTRA_CONFIG_PATCHER = "config_patcher"
    }
}

class SessionInfoUseCase(
    private val remoteVpn: RemoteVpnSuspend,
    private val parametersReader: SwitcherParametersReader,
    private val scope: CoroutineScope,
) {
    suspend fun getStatus(): SessionInfo {
        // A parse failure or a missing response leaves request null, so the info carries no config
        // or credentials. With no service, state is IDLE and the session id is empty. The three
        // service calls are separate, so state and session id may come from different moments.
        val request = runCatching { remoteVpn.getLastCredentials()?.let(parametersReader::startConfigFromResponse) }.getOrNull()
        val sessionId = remoteVpn.getConnectionStatus()?.sessionId.orEmpty()
        return SessionInfo(remoteVpn.getState(), sessionId, request?.sessionConfig, request?.credentials)
    }
}
