/*
 * A stateless object that gathers the SDK's static entry points in one place. These cover
 * initialisation with a Context, getting or creating default and named UnifiedSdk instances,
 * reading traffic, session and VPN state through callbacks, and adding or removing traffic, call
 * and state listeners. It holds no fields, so any required call order is whatever UnifiedSdk
 * itself requires.
 */
package unified.vpn.sdk

import android.content.Context
import android.os.Parcelable

/**
 * Every member forwards to UnifiedSdk, so behaviour, threading and exceptions are those of
 * UnifiedSdk.
 */
object UnifiedSdkProtocol {

    /**
     * This overload does nothing, and the callback is never invoked.
     */
    @Deprecated("No longer needed")
    fun update(transportConfigs: List<TransportConfig>, callback: CompletableCallback) {

    }

    /**
     * This overload is the one that has an effect; the list-and-callback overload above ignores
     * its arguments.
     */
    fun update(notificationConfig: SdkNotificationConfig) {
        UnifiedSdk.update(notificationConfig)
    }

    fun clearInstances() {
        UnifiedSdk.clearInstances()
    }

    fun getTrafficStats(callback: Callback<TrafficStats>) {
        UnifiedSdk.getTrafficStats(callback)
    }

    fun getStatus(callback: Callback<SessionInfo>) {
        UnifiedSdk.getStatus(callback)
    }

    fun getVpnState(callback: Callback<VpnState>) {
        UnifiedSdk.getVpnState(callback)
    }

    fun init(context: Context) {
        UnifiedSdk.init(context)
    }

    fun addTrafficListener(listener: TrafficListener) {
        UnifiedSdk.addTrafficListener(listener)
    }

    fun addVpnCallListener(listener: VpnCallback<Parcelable>) {
        UnifiedSdk.addVpnCallListener(listener)
    }

    fun addVpnStateListener(listener: VpnStateListener) {
        UnifiedSdk.addVpnStateListener(listener)
    }
    /**
     * The level is passed on as a raw Int, with no range check at this layer.
     */
    fun setLoggingLevel(logLevel: Int) {
        UnifiedSdk.setLoggingLevel(logLevel)
    }
    fun clearInstance(name: String) {
        UnifiedSdk.clearInstance(name)
    }

    /**
     * Unlike getInstance(name), this overload declares a non-null return.
     */
    fun getInstance(): UnifiedSdk {
        return UnifiedSdk.getInstance()
    }

    /**
     * Passes through UnifiedSdk's nullable result unchanged.
     */
    fun getInstance(name: String): UnifiedSdk? {
        return UnifiedSdk.getInstance(name)
    }

    /**
     * The three creating overloads declare InterruptedException, so Java callers must catch or
     * rethrow it, while Kotlin callers are not forced to.
     */
    @Throws(InterruptedException::class)
    fun getInstance(name: String, clientInfo: ClientInfo, config: UnifiedSdkConfig): UnifiedSdk {
        return UnifiedSdk.getInstance(name, clientInfo, config)
    }

    @Throws(InterruptedException::class)
    fun getInstance(clientInfo: ClientInfo): UnifiedSdk {
        return UnifiedSdk.getInstance(clientInfo)
    }

    @Throws(InterruptedException::class)
    fun getInstance(clientInfo: ClientInfo, config: UnifiedSdkConfig): UnifiedSdk {
        return UnifiedSdk.getInstance(clientInfo, config)
    }

    fun removeTrafficListener(listener: TrafficListener) {
        UnifiedSdk.removeTrafficListener(listener)
    }

    /**
     * Accepts any VpnCallback type, whereas addVpnCallListener takes only VpnCallback<Parcelable>.
     */
    fun removeVpnCallListener(listener: VpnCallback<*>) {
        // A listener added through addVpnCallListener can be passed here, because
        // VpnCallback<Parcelable> fits VpnCallback<*>.
        UnifiedSdk.removeVpnCallListener(listener)
    }

    fun removeVpnStateListener(listener: VpnStateListener) {
        UnifiedSdk.removeVpnStateListener(listener)
    }
}
