package unified.vpn.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/**
 * Entry point of the Unified SDK.
 */
interface UnifiedSdk {

    /**
     * @return the config manager
     * @deprecated Will be removed
     */
    @Deprecated(message = "Will be removed")
    val config: Config

    /**
     * @return the remote config manager
     * @deprecated Will be removed
     */
    @Deprecated(message = "Will be removed")
    val remoteConfig: RemoteConfig

    /**
     * @return the backend manager object
     */
    val backend: Backend
    val cnl: Cnl

    /**
     * @return the vpn manager object
     */
    val vpn: Vpn

    fun getInfo(callback: Callback<SdkInfo>)

    fun getApplicationConfig(callback: SingleCallback<String>)

    /**
     * Clear memory cache
     */
    fun clear()

    companion object {
        const val DEFAULT: String = "[vpnAccess]"
        const val COUNTRY_OPTIMAL: String = ""

        // A single-thread executor runs every launched block one at a time, in the order
        // submitted. So an add followed by a remove of the same listener is applied in that order.
        private val scope: CoroutineScope =
            CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        private val callbackExecutor: ProxyExecutor = UnifiedSdkGlobal.CALLBACK_EXECUTOR

        /**
         * Initialize unified sdk system.
         *
         * @param context application context
         */
        @JvmStatic
        fun init(context: Context) {
            // Dependencies are configured from the context before the global object is built from
            // that same context.
            UnifiedSdkDeps.configure(context)
            SdkInitProvider.global = UnifiedSdkGlobal(context)
        }

        /**
         * Reset the state of vpn service.
         */
        @JvmStatic
        fun reset(sendAnalytics: Boolean, callback: CompletableCallback) {
            UnifiedSdkGlobal.reset(sendAnalytics, callback)
        }

        /**
         * Sets the sdk logging level.
         */
        @JvmStatic
        fun setLoggingLevel(logLevel: Int) {
            UnifiedSdkGlobal.setLogLevel(logLevel)
        }

        @JvmStatic
        fun update(notificationConfig: SdkNotificationConfig) {
            UnifiedSdkGlobal.update(notificationConfig)
        }

        @JvmStatic
        fun update(callbackMode: UnifiedSdkConfig.CallbackMode) {
            UnifiedSdkGlobal.update(callbackMode)
        }

        /**
         * Enables or disables analytics.
         *
         * @param enabled for enabling or disabling.
         */
        @JvmStatic
        fun setAnalyticsEnabled(enabled: Boolean) {
            UnifiedSdkGlobal.setAnalyticsEnabled(enabled)
        }

        /**
         * Enables or disables reconnection feature.
         *
         * @param enabled for enabling or disabling.
         */
        @JvmStatic
        fun setReconnectionEnabled(enabled: Boolean) {
            UnifiedSdkGlobal.setReconnectionEnabled(enabled)
        }

        /**
         * Switch usage of backend urls or fallback urls.
         *
         * @param useFallback for fallback url or backend urls.
         */
        @JvmStatic
        fun setUseFallbackUrls(useFallback: Boolean) {
            UnifiedSdkGlobal.getInstance().setUseFallbackUrls(useFallback)
        }

        @Deprecated(message = "No longer needed. Handled by sdk")
        @JvmStatic
        fun update(transportConfigs: List<TransportConfig>, callback: CompletableCallback) {
            // no-op
        }

        @JvmStatic
        fun update(urls: List<String>) {
            UnifiedSdkGlobal.update(urls)
        }

        /**
         * Returns the information of connection and current user session.
         *
         * @param callback returns [SessionInfo]
         */
        @JvmStatic
        fun getStatus(callback: Callback<SessionInfo>) {
            UnifiedSdkGlobal.getInstance().getStatus(callback)
        }

        /**
         * Returns the accumulated information about the amount of transferred data.
         *
         * @param callback returns [TrafficStats]
         */
        @JvmStatic
        fun getTrafficStats(callback: Callback<TrafficStats>) {
            // The read runs on the scope thread, and the callback executor is passed in to deliver
            // the result.
            scope.withCallback(callbackExecutor, callback) {
                UnifiedSdkGlobal.getTrafficStats()
            }
        }

        /**
         * Returns the current state of vpn.
         *
         * @param callback returns [VpnState]
         */
        @JvmStatic
        fun getVpnState(callback: Callback<VpnState>) {
            scope.withCallback(callbackExecutor, callback) {
                UnifiedSdkGlobal.getVpnState()
            }
        }

        /**
         * @return instance of UnifiedSdk interface
         */
        @JvmStatic
        fun getInstance(): UnifiedSdk {
            // This uses the DEFAULT name, the same one the configuring overloads use when no name
            // is given.
            return getInstance(DEFAULT)
        }

        /**
         * @return instance of UnifiedSdk interface
         */
        @JvmStatic
        fun getInstance(name: String): UnifiedSdk {
            return UnifiedSdkGlobal.getInstance(name)
        }

        /**
         * Allows to create instance with specific configuration
         *
         * @param name         provide the name of the configuration
         * @param clientInfo   instance of ClientInfo
         * @param config       instance of UnifiedSdkConfig
         * @return instance or throws InterruptedException in case error happened
         * @throws InterruptedException thread interrupted
         */
        @Throws(InterruptedException::class)
        @JvmStatic
        fun getInstance(
            name: String,
            clientInfo: ClientInfo,
            config: UnifiedSdkConfig
        ): UnifiedSdk {
            return UnifiedSdkGlobal.getInstance(name, clientInfo, config)
        }

        /**
         * @param clientInfo instance of ClientInfo
         * @return instance of UnifiedSdk or throws InterruptedException in case error happened
         * @throws InterruptedException thread interrupted
         */
        @Throws(InterruptedException::class)
        @JvmStatic
        fun getInstance(clientInfo: ClientInfo): UnifiedSdk {
            // A fresh default configuration is built on every call and used under the DEFAULT
            // name.
            return getInstance(DEFAULT, clientInfo, UnifiedSdkConfig.newBuilder().build())
        }

        /**
         * @param clientInfo instance of ClientInfo
         * @param config     instance of UnifiedSdkConfig
         * @return instance of UnifiedSdk or throws InterruptedException in case error happened
         * @throws InterruptedException thread interrupted
         */
        @Throws(InterruptedException::class)
        @JvmStatic
        fun getInstance(clientInfo: ClientInfo, config: UnifiedSdkConfig): UnifiedSdk {
            return getInstance(DEFAULT, clientInfo, config)
        }

        /**
         * Remove the cached provider instance
         *
         * @param name name of the provider, DEFAULT constant stands for the provider without name.
         */
        @JvmStatic
        fun clearInstance(name: String) {
            // Pass DEFAULT to drop the instance created without an explicit name.
            UnifiedSdkGlobal.clearInstance(name)
        }

        /**
         * Remove all the cached instances
         */
        @JvmStatic
        fun clearInstances() {
            UnifiedSdkGlobal.clearAllInstances()
        }

        /**
         * Add listener of accumulated traffic and report the current traffic stats to it.
         *
         * @param listener traffic listener
         */
        @JvmStatic
        fun addTrafficListener(listener: TrafficListener) {
            // Registration comes before the stats read. The listener gets a snapshot of the totals
            // right away instead of waiting for the next update.
            scope.launch {
                UnifiedSdkGlobal.addTrafficListener(listener)
                val trafficStats = UnifiedSdkGlobal.getTrafficStats()
                // The snapshot goes to the listener through the callback executor, not the scope
                // thread, like the other listener notifications here.
                UnifiedSdkGlobal.CALLBACK_EXECUTOR.execute {
                    notifyTrafficUpdate(listener, trafficStats)
                }
            }
        }

        /**
         * Remove listener of accumulated traffic.
         *
         * @param listener traffic listener
         */
        @JvmStatic
        fun removeTrafficListener(listener: TrafficListener) {
            scope.launch {
                UnifiedSdkGlobal.removeTrafficListener(listener)
            }
        }

        /**
         * Add listener of vpn state and report the current state to it.
         *
         * @param listener vpn state listener
         */
        @JvmStatic
        fun addVpnStateListener(listener: VpnStateListener) {
            // The wrapper is created once, outside the coroutine. The same instance is registered
            // and then receives the initial state or the error.
            val proxy = StateVpnListener(listener)
            scope.launch {
                UnifiedSdkGlobal.addVpnStateListener(proxy)
                // The state is queried only after registration, so the listener is already
                // attached when the initial report is sent. This query is itself submitted to the
                // same single-thread scope, so it runs after the current block completes.
                getVpnState(object : Callback<VpnState> {
                    override fun success(data: VpnState) {
                        UnifiedSdkGlobal.CALLBACK_EXECUTOR.execute { reportInitialState(proxy, data) }
                    }

                    override fun failure(e: VpnException) {
                        UnifiedSdkGlobal.CALLBACK_EXECUTOR.execute { reportError(proxy, e) }
                    }
                })
            }
        }

        /**
         * Remove listener of vpn state.
         *
         * @param listener vpn state listener
         */
        @JvmStatic
        @SuppressLint("ImplicitSamInstance")
        fun removeVpnStateListener(listener: VpnStateListener) {
            // Removal is queued, not immediate. Events may still reach the listener after this
            // method returns, until the queued block runs.
            scope.launch {
                UnifiedSdkGlobal.removeVpnStateListener(StateVpnListener(listener))
            }
        }

        /**
         * Add listener of vpn calls.
         *
         * @param listener vpn call listener
         */
        @JvmStatic
        fun addVpnCallListener(listener: VpnCallback<Parcelable>) {
            scope.launch {
                UnifiedSdkGlobal.addVpnCallListener(listener)
            }
        }

        /**
         * Remove listener of vpn calls.
         *
         * @param listener vpn call listener
         */
        @JvmStatic
        fun removeVpnCallListener(listener: VpnCallback<*>) {
            scope.launch {
                UnifiedSdkGlobal.removeVpnCallListener(listener)
            }
        }

        // This runs on the callback executor. Sent bytes come first, then received bytes.
        private fun notifyTrafficUpdate(listener: TrafficListener, stats: TrafficStats) {
            listener.onTrafficUpdate(stats.bytesTx, stats.bytesRx)
        }

        // This runs on the callback executor once, right after registration, when the state query
        // succeeds.
        private fun reportInitialState(proxy: StateVpnListener, state: VpnState) {
            proxy.initialState(state)
        }

        // This runs on the callback executor when the initial state query fails. In that case the
        // listener gets this error instead of an initial state.
        private fun reportError(proxy: StateVpnListener, e: VpnException) {
            proxy.vpnError(e)
        }
    }
}
