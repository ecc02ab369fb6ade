/*
 * Binds RemoteServiceSource to VpnServiceStandIn through Robolectric's shadow application, which
 * returns that service's binder for its component. The single test takes the source from unbound,
 * to bound, to disconnected and rebound. It checks what the source serves in each state and which
 * callbacks fire. Callback results go into copy-on-write lists because the waits poll them while
 * the source may be adding to them.
 */
package unified.vpn.sdk

import android.content.ComponentName
import android.os.IBinder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unified.vpn.sdk.VpnTestSupport.app
import unified.vpn.sdk.VpnTestSupport.await
import unified.vpn.sdk.VpnTestSupport.waitUntil
import unified.vpn.sdk.standin.VpnServiceStandIn

@RunWith(RobolectricTestRunner::class)
class RemoteServiceSourceTest {
    @Test
    fun bindGivesTheMappedServiceWhichIsUsedOnlyWhileConnectedAndADisconnectRebinds() {
        val binder = Robolectric.setupService(VpnServiceStandIn::class.java).onBind(null)
        val component = ComponentName(app, VpnServiceStandIn::class.java)
        // Robolectric would otherwise call onServiceDisconnected on unbind; with this off, a
        // disconnect happens only when the test triggers it below.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
        val connects = CopyOnWriteArrayList<Boolean>()
        val disconnects = CopyOnWriteArrayList<RemoteVpnControl>()
        // The mapper names the service class to bind and casts the raw binder, which the service's
        // onBind returns as a RemoteVpnControl.
        val source = RemoteServiceSource.newBuilder(app, object : RemoteServiceSource.RemoteServiceMapper<RemoteVpnControl> {
            override val service = VpnServiceStandIn::class.java
            override fun map(binder: IBinder) = binder as RemoteVpnControl
        }).actionOnConnect { _, fromBackend -> connects.add(fromBackend) }.actionOnDisconnect { disconnects.add(it) }.build()
        val used = CopyOnWriteArrayList<RemoteVpnControl>()

        // Before bind, getIfServiceAvailable returns the given default and doIfServiceAvailable
        // skips its block, so used stays empty.
        assertEquals(VpnState.ERROR, source.getIfServiceAvailable(VpnState.ERROR) { it.getState() })
        source.doIfServiceAvailable { used.add(it) }
        // The mapped service is the very binder that onBind returned.
        assertSame(binder, await { source.bind().getOrThrow() })
        // Once bind() has its service, only the source's own rebinding collector is left running.
        val scope = RemoteServiceSource::class.java.getDeclaredField("backGroundScope").apply { isAccessible = true }.get(source) as CoroutineScope
        waitUntil { scope.coroutineContext[Job]!!.children.count() == 1 }
        // Now both calls reach the bound service, whose state is IDLE, and used holds only this
        // second call.
        assertEquals(VpnState.IDLE, source.getIfServiceAvailable(VpnState.ERROR) { it.getState() })
        source.doIfServiceAvailable { used.add(it) }
        assertEquals(listOf(binder), used)

        // Drops the last connection; the source passes the lost service to actionOnDisconnect and
        // falls back to the default again.
        shadowOf(app).boundServiceConnections.last().onServiceDisconnected(component)
        assertEquals(listOf(binder), disconnects)
        assertEquals(VpnState.ERROR, source.getIfServiceAvailable(VpnState.ERROR) { it.getState() })
        // The first connect reported true; the automatic rebind after the disconnect reports
        // false.
        waitUntil { connects.size == 2 }
        assertEquals(listOf(true, false), connects)
    }
}
