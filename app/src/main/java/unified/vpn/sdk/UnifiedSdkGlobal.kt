/*
 * Acts as the process-wide hub of the VPN SDK, which the companion reaches through
 * SdkInitProvider.global. Construction pulls shared services from DepsLocator, builds and
 * registers the switchable credentials source, and hooks composite listeners onto the remote VPN
 * delegate so the listener lists held here get VPN, call and traffic events. Depending on the
 * process, it also starts either notification and internal reporting (VPN process) or connection
 * probing (main process), then installs the log delegate. Named UnifiedSdkConcrete instances are
 * cached in sdkMap. Companion methods guard that map and the listener lists with one shared mutex,
 * and push most settings to configSource in background coroutines, so those setters return before
 * the change is stored.
 */
package unified.vpn.sdk

import android.content.Context
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import com.anchorfree.bolts.Task
import com.anchorfree.toolkit.utils.ObjectHelper
import com.google.gson.Gson
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UnifiedSdkGlobal(
    private val context: Context
) {

    /**
     * Named SDK instances keyed by the caller's name; creation and removal also go through the
     * companion mutex, so two callers racing on one name get the same instance.
     */
    private var sdkMap: MutableMap<String, UnifiedSdkConcrete> = ConcurrentHashMap()
    /**
     * These plain lists are changed here only under the companion mutex, and the same mutex is
     * handed to the composite listeners built in init.
     */
    private val vpnStateListeners = mutableListOf<VpnStateListener>()
    private val vpnCallbacks = mutableListOf<VpnCallback<Parcelable>>()
    private val trafficCallbacks = mutableListOf<TrafficListener>()
    private val eventBus: EventBus =
        DepsLocator.instance().provide(EventBus::class.java)
    private val remoteVpn: RemoteVpnSuspend =
        DepsLocator.instance().provide(RemoteVpnSuspend::class.java)
    private val configSource: UnifiedSdkConfigSource =
        DepsLocator.instance().provide(UnifiedSdkConfigSource::class.java)
    private val storeHelper: KeyValueStorage =
        DepsLocator.instance().provide(KeyValueStorage::class.java)

    private val gson: Gson = DepsLocator.instance().provide(Gson::class.java)
    /**
     * Shared by fire-and-forget config writes, getStatus, and the telemetry, session, notification
     * and reporting objects built in init.
     */
    private val backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    val credentialsSource: SwitchableCredentialsSource

    private val sessionInfoUseCase: SessionInfoUseCase

    private val logDelegate: UnifiedLogDelegate

    init {
        val parametersReader = DepsLocator.instance().provide(SwitcherParametersReader::class.java)
        // Registered as a singleton right after creation so later DepsLocator lookups resolve to
        // this same source.
        credentialsSource = SwitchableCredentialsSource(
            gson = gson,
            storeHelper = storeHelper,
            configSource = configSource,
            parametersReader = parametersReader,
            switchableSourceFactory = DepsLocator.instance()
                .provide(SwitchableSourceFactory::class.java),
            credsSourcePicker = DepsLocator.instance()
                .provide(CredsSourcePicker::class.java),
            credentialsSerializer = VpnCredentialsSerializer(gson)
        ).also {
            DepsLocator.instance()
                .registerSingleton(SwitchableCredentialsSource::class.java, it)
        }
        // Listener fan-out runs on the callback executor
        with(CoroutineScope(CALLBACK_EXECUTOR.asCoroutineDispatcher())) {
            // Each composite listener gets the callback-executor scope, the companion mutex and
            // the matching list, so listeners added later through the companion are reached
            // through these three hooks.
            remoteVpn.delegate.addVpnListener(
                CompositeVpnListener(
                    this,
                    mutex, vpnStateListeners, eventBus, LOGGER
                )
            )
            remoteVpn.delegate.addVpnCallback(CompositeVpnCallListener(this, mutex, vpnCallbacks, LOGGER))
            remoteVpn.delegate.addTrafficListener(
                CompositeTrafficListener(
                    this,
                    mutex, trafficCallbacks, eventBus, LOGGER
                )
            )
        }
        val remoteDaemonService = DepsLocator.instance().provide(RemoteDaemonService::class.java)
        val ucrTrackerFactory = DepsLocator.instance().provide(UcrTrackerFactory::class.java)
        val telemetryFactory = TelemetryDelegateFactory(context)
        val telemetry = Telemetry(
            configSource = configSource,
            eventBus = eventBus,
            tracker = ucrTrackerFactory.create(),
            telemetryFactory = telemetryFactory,
            mainScope = backgroundScope,
        )
        // From here on, Tracker.INSTANCE routes events to this Telemetry, which runs on the
        // background scope.
        Tracker.INSTANCE.setTrackerDelegate(telemetry)
        sessionInfoUseCase = SessionInfoUseCase(
            remoteVpn = remoteVpn,
            parametersReader = parametersReader,
            scope = backgroundScope
        )
        // Only the VPN process builds the notification service and InternalReporting; neither
        // object is kept in a field.
        if (ProcessUtils.isVpnProcess(context)) {
            initNotificationService(context, remoteDaemonService)
            InternalReporting(
                configSource,
                telemetryFactory,
                LatencyCalculator(),
                ucrTrackerFactory.create("internal"),
                InternalTestFrequency(storeHelper),
                gson, eventBus,
                object : InternalReporting.SessionProvider {
                    // Reporting reads session status through the same use case that getStatus
                    // uses.
                    override suspend fun provide(): SessionInfo {
                        return sessionInfoUseCase.getStatus()
                    }
                },
                backgroundScope
            )
        }
        // Only the main process sets up connection probing and IP info uploads.
        if (ProcessUtils.isMainProcess(context)) {
            val networkLayer = SdkNetworkLayer(
                context,
                HttpClientConfigurer.EMPTY,
                VpnRouter.EMPTY
            )
            val ipInfoFetcher = IpInfoFetcher(networkLayer)
            val uploader = ProbeResultsUploader(ipInfoFetcher)
            val networkTypeSource = DepsLocator.instance().provide(NetworkTypeSource::class.java)
            val connectionStatusProvider =
                DefaultConnectionStatusProvider(remoteVpn, gson)
            // Probes never bypass the tunnel
            val vpnRouter = object : VpnRouter {
                override fun bypassSocket(parcelFileDescriptor: ParcelFileDescriptor): Boolean {
                    return false
                }

                override fun bypassSocket(socket: Int): Boolean {
                    return false
                }
            }
            // The second ProbeConfig argument is two minutes converted to seconds, that is 120.
            // The connection probe's network layer uses VpnRouter.EMPTY, while the full network
            // probe gets the non-bypassing router above. The service is built for its side effects
            // and not stored.
            ConnectionProbeService(
                connectionProbeFactory = ConnectionProbeFactory(
                    probeConfig = ProbeConfig(
                        30,
                        TimeUnit.MINUTES.toSeconds(2)
                    ),
                    vpnListener = remoteVpn.delegate,
                    configSource = configSource,
                    connectionTest = SdkConnectionTest(
                        SdkConnectionProbe(
                            SdkNetworkLayer(
                                context,
                                HttpClientConfigurer.EMPTY,
                                VpnRouter.EMPTY
                            )
                        ),
                        DefaultNetworkProbeFactory()
                            .createNetworkFullProbe(
                                context,
                                vpnRouter,
                                networkTypeSource
                            ),
                        connectionStatusProvider
                    ),
                    connectionStatusProvider = connectionStatusProvider,
                    resultsUploader = uploader,
                    scope = CoroutineScope(Dispatchers.IO)
                ),

                eventBus = eventBus,
                statusProvider = connectionStatusProvider,
                ipInfoFetcher = ipInfoFetcher,
                scope = CoroutineScope(Dispatchers.IO)
            )
        }
        // Built last, then installed as Logger's delegate and registered, so setLogLevel and
        // DepsLocator lookups see the same object.
        logDelegate = createLogDelegate(
            DepsLocator.instance().provide(DepsData::class.java),
            gson, storeHelper
        )
        Logger.setLogDelegate(logDelegate)
        DepsLocator.instance()
            .registerSingleton(UnifiedLogDelegate::class.java, logDelegate)
    }

    /**
     * Status is fetched on the background scope, and the result or error is delivered on
     * CALLBACK_EXECUTOR.
     */
    fun getStatus(callback: Callback<SessionInfo>) {
        backgroundScope.withCallback(CALLBACK_EXECUTOR, callback) { sessionInfoUseCase.getStatus() }
    }

    fun initNotificationService(context: Context, service: RemoteDaemonService) {
        UnifiedSDKNotificationService(
            context, eventBus,
            configSource,
            DepsLocator.instance().provide(NotificationDelegate::class.java),
            DepsLocator.instance()
                .provide(DefaultNotificationDelegate::class.java),
            service,
            backgroundScope
        )
    }

    /**
     * Tries to inflate the class named by loggerClassSpec. If that gives null, it falls back to
     * HydraLogDelegate. Either result is wrapped in SafeExternalLogDelegate.
     */
    fun createLogDelegate(
        depsData: DepsData,
        gson: Gson,
        storeHelper: KeyValueStorage
    ): UnifiedLogDelegate {
        val fromSpec =
            UnifiedSdkDeps.safeInflate<UnifiedLogDelegate>(depsData.loggerClassSpec)
        return if (fromSpec != null) {
            SafeExternalLogDelegate(fromSpec)
        } else {
            SafeExternalLogDelegate(HydraLogDelegate(gson, storeHelper))
        }
    }

    /**
     * Goes through getInstance() rather than this, and returns before configSource is updated.
     */
    fun setUseFallbackUrls(enabled: Boolean) {
        backgroundScope.launch { getInstance().configSource.setUseFallbackUrls(enabled) }
    }

    /**
     * Called when getInstance(name, ...) creates a new instance, so the carrier is recorded for
     * that name.
     */
    fun registered(name: String, carrier: String) {
        backgroundScope.launch { getInstance().configSource.registerCarrier(name, carrier) }
    }

    /**
     * Launched separately, so removal from configSource may finish before or after other pending
     * writes.
     */
    fun unregister(name: String) {
        backgroundScope.launch { getInstance().configSource.removeClient(name) }
    }

    companion object {
        private val LOGGER = Logger.create("UnifiedSDK")

        /**
         * Starts on the UI thread executor; update(callbackMode) swaps the executor behind this
         * proxy.
         */
        val CALLBACK_EXECUTOR: ProxyExecutor =
            ProxyExecutor(Task.UI_THREAD_EXECUTOR)

        /**
         * One lock for sdkMap changes and all three listener lists; it is not reentrant, so code
         * already holding it must not call these methods.
         */
        private val mutex = Mutex()

        /**
         * Runs asynchronously: it removes and clears the instance under the mutex, then launches
         * the configSource removal. This happens even when the name was never registered.
         */
        fun clearInstance(name: String) {
            getInstance().backgroundScope.launch {
                mutex.withLock { getInstance().sdkMap.remove(name)?.clear() }
                getInstance().unregister(name)
            }
        }

        /**
         * Each removal is only launched here, so the map may still hold some names when this
         * returns.
         */
        fun clearAllInstances() {
            synchronized(getInstance()) {
                getInstance().sdkMap.keys.forEach { name ->
                        clearInstance(name)
                }
            }
        }

        /**
         * Throws a NullPointerException when no instance was created for that name.
         */
        fun getInstance(name: String): UnifiedSdk = getInstance().sdkMap[name]!!

        suspend fun addVpnStateListener(listener: VpnStateListener) {
            mutex.withLock { getInstance().vpnStateListeners.add(listener) }
        }

        suspend fun removeVpnStateListener(listener: VpnStateListener) {
            mutex.withLock { getInstance().vpnStateListeners.remove(listener) }
        }

        suspend fun addVpnCallListener(callback: VpnCallback<Parcelable>) {
            mutex.withLock { getInstance().vpnCallbacks.add(callback) }
        }

        suspend fun removeVpnCallListener(callback: VpnCallback<*>) {
            mutex.withLock { getInstance().vpnCallbacks.remove(callback) }
        }

        suspend fun addTrafficListener(listener: TrafficListener) {
            mutex.withLock { getInstance().trafficCallbacks.add(listener) }
        }

        suspend fun removeTrafficListener(listener: TrafficListener) {
            mutex.withLock { getInstance().trafficCallbacks.remove(listener) }
        }

        /**
         * requireNonNull rejects a missing global, so every companion call depends on the init
         * provider having set it first.
         */
        @Synchronized
        fun getInstance(): UnifiedSdkGlobal = ObjectHelper.requireNonNull(SdkInitProvider.global)

        @JvmStatic
        fun getContext(): Context {
            return getInstance().context
        }

        /**
         * The device id key is always removed, and the access token key only when logout is false.
         * For example, reset(true) clears one key and reset(false) clears two. The callback is
         * completed on CALLBACK_EXECUTOR.
         */
        fun reset(logout: Boolean, callback: CompletableCallback) {
            getInstance().backgroundScope.withCompletableCallback(CALLBACK_EXECUTOR, callback) {
                val toRemove: MutableList<String> = ArrayList()
                toRemove.add(DeviceIdStorage.KEY_DEVICE_ID)
                if (!logout) {
                    toRemove.add(AccessTokenRepository.KEY_ACCESS_TOKEN)
                }
                getInstance().storeHelper.reset(toRemove)
            }
        }

        /**
         * Suspends until the remote VPN service answers.
         */
        suspend fun getVpnState(): VpnState {
            return getInstance().remoteVpn.getState()
        }

        suspend fun getTrafficStats(): TrafficStats {
            return getInstance().remoteVpn.getTrafficStats()
        }

        /**
         * Applied at once on the calling thread, unlike the coroutine-based setters.
         */
        fun setLogLevel(priority: Int) {
            getInstance().logDelegate.setLogLevel(priority)
        }

        fun setReconnectionEnabled(enabled: Boolean) {
            getInstance().backgroundScope.launch {
                getInstance().configSource.setReconnectionEnabled(
                    enabled
                )
            }
        }

        fun setAnalyticsEnabled(enabled: Boolean) {
            getInstance().backgroundScope.launch {
                getInstance().configSource.setAnalyticsEnabled(enabled)
            }
        }

        fun update(urls: List<String>) {
            getInstance().backgroundScope.launch { getInstance().configSource.saveBackendUrls(urls) }
        }

        /**
         * The config is stored before the event is posted, so handlers of NotificationUpdateEvent
         * read the new config.
         */
        fun update(notificationConfig: SdkNotificationConfig) {
            getInstance().backgroundScope.launch {
                getInstance().configSource.storeNotification(notificationConfig)
                getInstance().eventBus.post(NotificationUpdateEvent())
            }
        }

        /**
         * Blocks the calling thread until the mutex is free. An existing name returns the cached
         * instance, and the new clientInfo and config are ignored. Otherwise it creates the
         * instance, launches carrier registration and stores it, all before the lock is released.
         */
        @Throws(InterruptedException::class)
        fun getInstance(
            name: String, clientInfo: ClientInfo,
            config: UnifiedSdkConfig
        ): UnifiedSdk = runBlocking {
                mutex.withLock {
                    return@runBlocking getInstance().sdkMap[name] ?: UnifiedSdkConcrete(
                        clientInfo, config, getInstance().configSource
                    ).also { instance ->
                        getInstance().registered(name, clientInfo.carrierId)
                        getInstance().sdkMap[name] = instance
                    }
                }
            }


        /**
         * Only retargets the proxy; listener scopes built in init keep dispatching through the
         * same ProxyExecutor.
         */
        fun update(callbackMode: UnifiedSdkConfig.CallbackMode) {
            CALLBACK_EXECUTOR.setExecutor(UnifiedSdkDeps.executor(callbackMode))
        }
    }
}
