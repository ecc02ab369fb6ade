/*
 * Relays remote VPN state changes to an event bus and to a list of listeners. The bus gets each
 * change at once; listeners get it in a launched coroutine holding the shared mutex, so deliveries
 * do not interleave.
 */
package unified.vpn.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CompositeVpnListener(
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val vpnStateListeners: List<VpnStateListener>,
    private val eventBus: EventBus,
    private val logger: Logger
) : RemoteVpnStateListener {
    override fun vpnStateChanged(state: VpnState, ex: Throwable?) {
        logger.debug("Vpn state changed to %s with exception %s", state, ex)
        eventBus.post(VpnStateEvent(state))
        scope.launch {
            mutex.withLock {
                try {
                    for (vpnStateListener in vpnStateListeners) {
                        if (null != ex) {
                            // Each listener receives the error before the state it came with.
                            vpnStateListener.vpnError(VpnException.cast(ex))
                        }
                        vpnStateListener.vpnStateChanged(state)
                    }
                } catch (e: Throwable) {
                    // One throwing listener skips the remaining listeners for this change.
                    logger.error(e)
                }
            }
        }
    }
}
