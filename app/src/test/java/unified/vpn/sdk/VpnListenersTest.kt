/*
 * Checks that listeners added through UnifiedSdk first hear the current value, then each change,
 * and nothing after they are removed. The state test runs a real start and stop on an SDK signed
 * in through signedInSdk. The second test wraps the service binder to capture the
 * RemoteVpnControl.Listener the SDK registers, then calls it directly to fake events from the
 * service. tearDown stops the backend that signedInSdk started.
 */
package unified.vpn.sdk

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unified.vpn.sdk.VpnState.CONNECTED
import unified.vpn.sdk.VpnState.CONNECTING_CREDENTIALS
import unified.vpn.sdk.VpnState.CONNECTING_VPN
import unified.vpn.sdk.VpnState.IDLE
import unified.vpn.sdk.VpnTestSupport.complete
import unified.vpn.sdk.VpnTestSupport.initSdk
import unified.vpn.sdk.VpnTestSupport.signedInSdk
import unified.vpn.sdk.VpnTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class VpnListenersTest {
    private class States : VpnStateListener {
        val heard = CopyOnWriteArrayList<VpnState>()
        override fun vpnStateChanged(state: VpnState) { heard.add(state) }
        override fun vpnError(e: VpnException) = Unit
    }

    private class Traffic : TrafficListener {
        val heard = CopyOnWriteArrayList<List<Long>>()
        override fun onTrafficUpdate(bytesTx: Long, bytesRx: Long) { heard.add(listOf(bytesTx, bytesRx)) }
    }

    private class Calls : VpnCallback<Parcelable> {
        val heard = CopyOnWriteArrayList<Parcelable>()
        override fun onVpnCall(data: Parcelable) { heard.add(data) }
    }

    @After
    fun tearDown() = VpnTestSupport.stopBackend()

    @Test
    fun stateListenerHearsTheCurrentStateThenEachChangeUntilRemoved() {
        initSdk()
        val sdk = signedInSdk()
        val events = CopyOnWriteArrayList<VpnState>()
        DepsLocator.instance().provide(EventBus::class.java).register(object : BusListener {
            override fun onReceiveEvent(event: Any) { if (event is VpnStateEvent) events.add(event.vpnState) }
        })
        val listener = States()
        UnifiedSdk.addVpnStateListener(listener)
        // The first thing a new listener hears is the current state, IDLE.
        waitUntil { listener.heard == listOf(IDLE) }
        complete { sdk.vpn.start(SessionConfig(location = "Germany-Frankfurt"), it) }
        waitUntil { listener.heard.last() == CONNECTED }
        assertEquals(listOf(IDLE, CONNECTING_CREDENTIALS, CONNECTING_VPN, CONNECTED), listener.heard)
        // The bus listener was registered before the start, yet it gets only the three
        // transitions, not the IDLE that the state listener was handed on being added.
        assertEquals(listOf(CONNECTING_CREDENTIALS, CONNECTING_VPN, CONNECTED), events)

        UnifiedSdk.removeVpnStateListener(listener)
        val later = States()
        UnifiedSdk.addVpnStateListener(later)
        // Waiting for the new listener's first state makes sure removal and addition have both
        // taken effect before the stop.
        waitUntil { later.heard.isNotEmpty() }
        complete { sdk.vpn.stop("", it) }
        waitUntil { later.heard.last() == IDLE }
        // The removed listener still has only its four entries, none of them from the stop.
        assertEquals(4, listener.heard.size)
    }

    @Test
    fun trafficAndCallListenersHearTheServiceUntilRemoved() {
        var service: RemoteVpnControl.Listener? = null
        // The binder hook returns a Binder that delegates all of RemoteVpnControl to the real one
        // but keeps the listener passed to setListener, so the test can call it.
        initSdk { binder ->
            val control = binder as RemoteVpnControl
            object : Binder(), RemoteVpnControl by control {
                override fun setListener(listener: RemoteVpnControl.Listener?) {
                    service = listener
                    control.setListener(listener)
                }
            }
        }
        val traffic = Traffic()
        val calls = Calls()
        UnifiedSdk.addVpnCallListener(calls)
        UnifiedSdk.addTrafficListener(traffic)
        // The traffic listener hears an initial 0 and 0; the wait also needs setListener to have
        // run so service is set.
        waitUntil { traffic.heard == listOf(listOf(0L, 0L)) && service != null }
        service!!.onTrafficUpdate(10, 20)
        service!!.onVpnCall(Bundle())
        // Both faked events reach the listeners, which proves the SDK forwards what the captured
        // listener receives.
        waitUntil { traffic.heard.size == 2 && calls.heard.size == 1 }
        assertEquals(listOf(10L, 20L), traffic.heard[1])

        UnifiedSdk.removeTrafficListener(traffic)
        UnifiedSdk.removeVpnCallListener(calls)
        val laterTraffic = Traffic()
        val laterCalls = Calls()
        UnifiedSdk.addVpnCallListener(laterCalls)
        UnifiedSdk.addTrafficListener(laterTraffic)
        waitUntil { laterTraffic.heard.isNotEmpty() }
        service!!.onTrafficUpdate(30, 40)
        service!!.onVpnCall(Bundle())
        waitUntil { laterTraffic.heard.size == 2 && laterCalls.heard.size == 1 }
        // The removed listeners kept their old counts, so the events at 30 and 40 reached only the
        // new ones.
        assertEquals(2, traffic.heard.size)
        assertEquals(1, calls.heard.size)
    }
}
