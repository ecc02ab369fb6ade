/*
 * Forwards bypass requests to the wrapped VpnRouter only while enabled is true; otherwise each
 * returns false without calling it.
 */
package unified.vpn.sdk

import android.os.ParcelFileDescriptor

class ControllableVpnRouter(
    enabled: Boolean,
    private val vpnRouter: VpnRouter
) : VpnRouter {

    /**
     * Read on every bypass call, so a change applies to the next call.
     */
    @JvmField
    var enabled: Boolean = enabled

    override fun bypassUid(uid: Int): Boolean {
        return if (enabled) {
            vpnRouter.bypassUid(uid)
        } else {
            false
        }
    }

    override fun bypassSocket(parcelFileDescriptor: ParcelFileDescriptor): Boolean {
        return if (enabled) {
            vpnRouter.bypassSocket(parcelFileDescriptor)
        } else {
            false
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
