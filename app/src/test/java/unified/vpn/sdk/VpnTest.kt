/*
 * Tests VPN control through an SDK instance that signedInSdk has logged in against a backend
 * started for the test, with the service bound by initSdk. The tests cover start, stop, restart
 * and updateConfig, the state, traffic and status queries, and DefaultConnectionStatusProvider.
 * Failures come back through the callback: complete returns the exception rather than throwing it.
 * tearDown stops the backend after each test.
 */
package unified.vpn.sdk

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unified.vpn.sdk.VpnTestSupport.await
import unified.vpn.sdk.VpnTestSupport.complete
import unified.vpn.sdk.VpnTestSupport.initSdk
import unified.vpn.sdk.VpnTestSupport.result
import unified.vpn.sdk.VpnTestSupport.signedInSdk

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private val frankfurt = SessionConfig(location = "Germany-Frankfurt")

    @After
    fun tearDown() = VpnTestSupport.stopBackend()

    @Test
    fun startFromIdleConnectsAndSavesTheLastStartWhileConnectedItIsRefused() {
        initSdk()
        val sdk = signedInSdk()
        // Null means the start completed without an error.
        assertNull(complete { sdk.vpn.start(frankfurt, it) })
        assertEquals(VpnState.CONNECTED, result<VpnState> { UnifiedSdk.getVpnState(it) })
        val lastStart = DepsLocator.instance().provide(KeyValueStorage::class.java).getString(UnifiedSdkConfigSource.KEY_LAST_START, "")
        // Only containment is checked: the saved last start must mention the location.
        assertTrue(lastStart.contains("Germany-Frankfurt"))
        // A second start while CONNECTED fails with WrongStateException.
        assertTrue(complete { sdk.vpn.start(frankfurt, it) } is WrongStateException)
    }

    @Test
    fun stopGoesIdleRestartOnlyWhileConnectedUpdateConfigSendsStoredCredentials() {
        initSdk()
        val sdk = signedInSdk()
        complete { sdk.vpn.start(frankfurt, it) }
        // Restart succeeds while connected.
        assertNull(complete { sdk.vpn.restart(frankfurt, it) })
        assertNull(complete { sdk.vpn.stop("", it) })
        assertEquals(VpnState.IDLE, result<VpnState> { UnifiedSdk.getVpnState(it) })
        // Once IDLE, restart is refused with WrongStateException.
        assertTrue(complete { sdk.vpn.restart(frankfurt, it) } is WrongStateException)

        val stored = PartnerApiCredentials(
            "wireguard", "stored-user", "key", null, null, null, null, 0L, Long.MAX_VALUE,
            null, "JP", null, listOf(CredentialsServer("10.0.0.9", "JP")), null, null, null
        )
        // The credentials are stored for "carrier-test", the carrier signedInSdk uses, through the
        // repository provided with a "client" argument.
        DepsLocator.instance().provide(CredentialsRepository::class.java, mutableMapOf("client" to ClientInfo("carrier-test", ""))).store(stored)
        assertNull(complete { sdk.vpn.updateConfig(SessionConfig(location = "Japan-Tokyo"), it) })
        val info = result<SessionInfo> { UnifiedSdk.getStatus(it) }
        assertEquals("Japan-Tokyo", info.sessionConfig?.location)
        // After updateConfig, the status shows the new location together with the stored
        // credentials' username.
        assertEquals("stored-user", info.credentials?.username)
    }

    @Test
    fun stateTrafficAndStatusComeFromTheVpnService() {
        initSdk()
        val sdk = signedInSdk()
        complete { sdk.vpn.start(frankfurt, it) }
        assertEquals(VpnState.CONNECTED, result<VpnState> { UnifiedSdk.getVpnState(it) })
        // Connected, but no traffic reported yet, so both counts are 0.
        assertEquals(TrafficStats(0, 0), result<TrafficStats> { UnifiedSdk.getTrafficStats(it) })
        val info = result<SessionInfo> { UnifiedSdk.getStatus(it) }
        assertEquals(VpnState.CONNECTED, info.state)
        // A connected session carries a non-empty session ID.
        assertTrue(info.sessionId.isNotEmpty())
        assertEquals("Germany-Frankfurt", info.sessionConfig?.location)
    }

    @Test
    fun connectionInfoTellsTheLastStartAndNothingBeforeOne() {
        initSdk()
        val sdk = signedInSdk()
        val provider = DefaultConnectionStatusProvider(DepsLocator.instance().provide(RemoteVpnSuspend::class.java), Gson())
        // Before any start there is no connection info, only null.
        assertNull(await { provider.getConnectionInfo() })
        complete { sdk.vpn.start(frankfurt, it) }
        val info = await { provider.getConnectionInfo() }!!
        // The info reflects the last start: its location, the "wireguard" transport, country "DE"
        // and the signed-in carrier.
        assertEquals(listOf("Germany-Frankfurt", "wireguard", "DE", "carrier-test"), listOf(info.location, info.transport, info.country, info.carrierId))
    }
}
