/*
 * Builds the SDK's object graph and registers it in DepsLocator, either as singletons or as
 * factories for types that are built on demand. configure reads DepsData from bundled resources.
 * For some types, that data can name a class that replaces the built-in one: key-value storage,
 * HTTP client configurer, URL rotator factory and notification delegate. safeInflate turns each
 * class spec into an instance or null, and registerSingletonOr then falls back to the built-in
 * object. The order of steps matters only in that each object is constructed after the objects
 * passed into it. executor is separate and maps a callback mode to the executor that runs
 * callbacks.
 */
package unified.vpn.sdk

import android.content.Context
import com.anchorfree.bolts.Task
import com.anchorfree.toolkit.clz.ClassInflator
import com.anchorfree.toolkit.clz.ClassSpec
import com.google.gson.Gson
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import unified.vpn.sdk.analytics.BaseReportingUrlProvider
import unified.vpn.sdk.analytics.ConfigApiUrlProvider
import unified.vpn.sdk.analytics.PrefsConfigUrlProvider
import unified.vpn.sdk.analytics.ResourceUrlProvider
import unified.vpn.sdk.analytics.TelemetryUrlProvider
import unified.vpn.sdk.api.DefaultUrlRotatorFactory
import unified.vpn.sdk.config.RemoteSdkConfigSourceImpl

object UnifiedSdkDeps {

    /**
     * create an executor for current callback mode.
     *
     * @param callbackMode callback mode.
     * @return an [Executor] depending on callback mode.
     */
    @JvmStatic
    fun executor(callbackMode: UnifiedSdkConfig.CallbackMode): Executor {
        // The when covers every CallbackMode value. BACKGROUND and UI return shared Task
        // executors, while BINDER returns a new DirectExecutor on each call.
        return when (callbackMode) {
            UnifiedSdkConfig.CallbackMode.BACKGROUND -> Task.BACKGROUND_EXECUTOR
            UnifiedSdkConfig.CallbackMode.UI -> Task.UI_THREAD_EXECUTOR
            UnifiedSdkConfig.CallbackMode.BINDER -> DirectExecutor()
        }
    }

    fun configure(context: Context) {
        // The Context is registered first, before any other dependency.
        DepsLocator.instance().registerSingleton(Context::class.java, context)

        val resourceReader = ResourceReader(context)
        val gson = GsonFactory.getGson()
        // Class specs and other external settings are parsed from resources with the same Gson
        // instance that is registered below.
        val depsData = ExternalDepsProvider(resourceReader, gson).read()

        // The storage is registered inside createKeyValueStorage, and the instance returned here
        // is shared by ReportUrlPrefs, the config source, the CNL local repository, device ID
        // storage and the repository factories.
        val keyValueStorage = createKeyValueStorage(context, depsData)

        val networkSource = NetworkSourceFactory.create(context)
        DepsLocator.instance().registerSingleton(NetworkSource::class.java, networkSource)

        // CarrierDepsHolder
        val carrierDepsHolder = CarrierDepsHolder()
        DepsLocator.instance().registerSingleton(CarrierDepsHolder::class.java, carrierDepsHolder)

        DepsLocator.instance().registerSingleton(DepsData::class.java, depsData)
        DepsLocator.instance().registerSingleton(ServerIpsRotator::class.java, RoundRobinIpsRotator())
        // This is null when depsData names no configurer or when inflating it throws;
        // registerSingletonOr then registers HttpClientConfigurer.EMPTY.
        val httpClientConfigurer = safeInflate(depsData.okHttpConfigurer)
        DepsLocator.instance().registerSingletonOr(
            HttpClientConfigurer::class.java, httpClientConfigurer, HttpClientConfigurer.EMPTY
        )
        DepsLocator.instance().registerSingleton(Gson::class.java, gson)
        val eventBus = EventBus(context)
        DepsLocator.instance().registerSingleton(EventBus::class.java, eventBus)
        // This object is passed to several constructors below but is not registered until later in
        // this method.
        val unifiedSdkConfigSource = UnifiedSdkConfigSource()

        val reportUrlPrefs = ReportUrlPrefs(keyValueStorage)
        DepsLocator.instance().registerSingleton(ReportUrlPrefs::class.java, reportUrlPrefs)
        val configSource = RemoteSdkConfigSourceImpl(gson, carrierDepsHolder, eventBus, keyValueStorage)
        DepsLocator.instance().registerSingleton(RemoteSdkConfigSource::class.java, configSource)

        val urlRotatorFactory = DefaultUrlRotatorFactory(
            reportUrlPrefs,
            gson,
            resourceReader,
            unifiedSdkConfigSource,
            configSource
        )
        // An inflated rotator factory from depsData takes precedence. DefaultUrlRotatorFactory is
        // still constructed in every case, because it is an argument to this call.
        DepsLocator.instance().registerSingletonOr(
            UrlRotatorFactory::class.java,
            safeInflate(depsData.rotatorFactoryClassSpec), urlRotatorFactory
        )

        DepsLocator.instance().registerSingleton(RetryService::class.java, RetryService())
        val handler = LargeBundleHandler()
        DepsLocator.instance().registerSingleton(LargeBundleHandler::class.java, handler)
        val remoteVpn = createRemoteVpn(context, gson, handler)
        // Only the suspend wrapper is registered; the RemoteVpn itself is not put in DepsLocator.
        DepsLocator.instance().registerSingleton(RemoteVpnSuspend::class.java, RemoteVpnSuspend(remoteVpn))

        DepsLocator.instance().registerSingleton(UnifiedSdkConfigSource::class.java, unifiedSdkConfigSource)
        DepsLocator.instance().registerSingleton(ResourceReader::class.java, resourceReader)

        // Each call to newSingleThreadScheduledExecutor creates its own thread, so this observer
        // and networkTypeSource below do not share a thread.
        val connectionObserver: ConnectionObserver = ConnectionObserverFactory.DEFAULT.create(
            context,
            Executors.newSingleThreadScheduledExecutor()
        )
        DepsLocator.instance().registerSingleton(ConnectionObserver::class.java, connectionObserver)
        // The telemetry URL provider is given three URL sources: stored settings, remote config
        // and bundled resources. It shares ReportUrlPrefs with the URL rotator factory.
        val telemetryUrlProvider = TelemetryUrlProvider(
            reportUrlPrefs,
            connectionObserver,
            listOf<BaseReportingUrlProvider>(
                PrefsConfigUrlProvider(unifiedSdkConfigSource),
                ConfigApiUrlProvider(gson, configSource),
                ResourceUrlProvider(gson, resourceReader)
            ),
            eventBus
        )

        DepsLocator.instance().registerSingleton(ReportUrlProvider::class.java, telemetryUrlProvider)

        // The combined repository wraps a local repository backed by key-value storage and a
        // remote repository backed by the remote config source, in that order.
        val carrierRepository =
            CombinedCnlRepository(
                listOf<CnlRepository>(
                    CnlLocalRepository(gson, keyValueStorage),
                    CnlRemoteRepository(gson, resourceReader, configSource)
                )
            )

        val baseNetworkStatusProvider: BaseNetworkStatusProvider =
            BaseNetworkStatusProvider.create(context, eventBus, connectionObserver)
        // CnlConfigService is given the network status provider and the combined carrier
        // repository. CnlSwitchHandler uses it further down.
        val cnlConfigService = CnlConfigService(baseNetworkStatusProvider, carrierRepository)
        DepsLocator.instance().registerSingleton(
            CnlConfigService::class.java, cnlConfigService
        )
        DepsLocator.instance().registerSingleton(BaseNetworkStatusProvider::class.java, baseNetworkStatusProvider)

        val switcherReader = SwitcherParametersReader(gson)
        DepsLocator.instance().registerSingleton(SwitcherParametersReader::class.java, switcherReader)

        DepsLocator.instance().registerSingleton(
            TransportFallbackHandler::class.java, TransportFallbackHandler(
                switcherReader
            )
        )
        DepsLocator.instance().registerSingleton(
            CaptivePortalReconnectionHandler::class.java,
            CaptivePortalReconnectionHandler(3)
        )
        DepsLocator.instance().registerSingleton(
            SdkConfigRotatorExceptionHandler::class.java, SdkConfigRotatorExceptionHandler(3)
        )

        val managerProvider = ManagerProvider(context)
        val networkTypeSourceFactory =
            NetworkTypeSourceFactory(context, managerProvider, connectionObserver)

        val networkTypeSource = networkTypeSourceFactory.create(Executors.newSingleThreadScheduledExecutor())
        DepsLocator.instance().registerSingleton(
            NetworkTypeSource::class.java, networkTypeSource
        )

        val deviceIdStorage = DeviceIdStorage(keyValueStorage)
        val deviceIDProvider = DeviceIDProvider(context, deviceIdStorage)

        val switchableSourceFactory = SwitchableSourceFactory(context, networkTypeSource)
        DepsLocator.instance().registerSingleton(
            SwitchableSourceFactory::class.java, switchableSourceFactory
        )
        DepsLocator.instance().registerSingleton(
            DeviceIDProvider::class.java,
            deviceIDProvider
        )

        DepsLocator.instance().registerSingleton(
            CredsSourcePicker::class.java,
            CredsSourcePicker(
                gson,
                resourceReader
            )
        )

        // RemoteDaemonService and CnlSwitchHandler each receive their own new IO coroutine scope.
        val remoteDaemonService =
            RemoteDaemonService(context, CoroutineScope(Dispatchers.IO))
        val ucrTrackerFactory = UcrTrackerFactory(remoteDaemonService)
        DepsLocator.instance().registerSingleton(RemoteDaemonService::class.java, remoteDaemonService)
        DepsLocator.instance().registerSingleton(UcrTrackerFactory::class.java, ucrTrackerFactory)
        // SdkNetworkLayer is registered as a factory instead of a single instance, like the
        // repositories and APIs at the end of this method.
        DepsLocator.instance().registerFactory(SdkNetworkLayer::class.java, SdkNetworkLayerFactory(context))

        val cnlSwitchHandler = CnlSwitchHandler(cnlConfigService, connectionObserver, eventBus, unifiedSdkConfigSource, CoroutineScope(Dispatchers.IO))
        DepsLocator.instance().registerSingleton(CnlSwitchHandler::class.java, cnlSwitchHandler)

        val notificationDelegate = safeInflate(depsData.notificationDelegate)
        // The default delegate is always registered under its own class, and it is also the
        // fallback when depsData names no NotificationDelegate or inflating that class fails.
        val defaultNotificationDelegate = DefaultNotificationDelegate(cnlSwitchHandler)
        DepsLocator.instance().registerSingleton(DefaultNotificationDelegate::class.java, defaultNotificationDelegate)
        DepsLocator.instance().registerSingletonOr(
            NotificationDelegate::class.java,
            notificationDelegate,
            defaultNotificationDelegate
        )
        DepsLocator.instance().registerSingleton(Tracker::class.java, Tracker.INSTANCE)

        DepsLocator.instance().registerSingleton(PartnerCelpher::class.java, PartnerCelpher(context))
        DepsLocator.instance().registerFactory(AccessTokenRepository::class.java, AccessTokenRepositoryFactory(keyValueStorage)
        )
        DepsLocator.instance().registerFactory(CredentialsRepository::class.java, CredentialsRepositoryFactory(keyValueStorage)
        )
        DepsLocator.instance().registerFactory(SdkApi::class.java, SdkApiFactory(context))
        DepsLocator.instance().registerFactory(CarrierBackend::class.java, CarrierBackendFactory())
        val appVersion = AndroidExtensions.getAppVersion(context)
        // Only the first element of the app version pair is passed to PartnerApiFactory.
        DepsLocator.instance().registerFactory(
            PartnerApi::class.java, PartnerApiFactory(
                context, appVersion.first, "5.8.0"
            )
        )
    }

    /**
     * Registers and returns the key-value storage: an inflated custom class from depsData if one
     * is available, or else KeyValueStorageImpl. KeyValueStorageImpl is constructed in either
     * case, because it is an argument to registerSingletonOr.
     */
    fun createKeyValueStorage(
        context: Context,
        depsData: DepsData
    ): KeyValueStorage {
        return DepsLocator.instance().registerSingletonOr(
            KeyValueStorage::class.java,
            safeInflate(depsData.keyValueStorageClassSpec), KeyValueStorageImpl(context)
        )
    }

    /**
     * Two separate single-thread executors become coroutine dispatchers, so RemoteVpn state work
     * runs in order on one thread and callbacks run in order on another. Each call creates two new
     * threads.
     */
    fun createRemoteVpn(
        context: Context,
        gson: Gson,
        handler: LargeBundleHandler
    ): RemoteVpn {
        val remoteService = RemoteServiceImpl(context)
        val vpnCredentialsSerializer = VpnCredentialsSerializer(gson)
        val stateExecutor = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val callbackExecutor = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        return RemoteVpn(handler, remoteService, vpnCredentialsSerializer, stateExecutor, callbackExecutor)
    }

    /**
     * Returns null when no spec is given or when inflation throws anything, including Errors. That
     * null lets registerSingletonOr fall back to the built-in instance.
     */
    fun <T> safeInflate(spec: ClassSpec<T>?): T? {
        spec ?: return null
        return try {
            ClassInflator.getInstance().inflateClass(spec)
        } catch (th: Throwable) {
            null
        }
    }

}
