/*
 * Tests the notifications built from SdkNotificationConfig. The first test runs in the VPN
 * process, where config updates and state events posted on the EventBus become the foreground
 * notification of the service that initSdk sets up. The second test calls
 * DefaultNotificationDelegate.create directly to check template filling, configs that give no
 * notification, and the CNL text when idle.
 */
package unified.vpn.sdk

import android.app.Notification
import com.google.gson.Gson
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowSystemClock
import unified.vpn.sdk.SdkNotificationConfig.StateNotification
import unified.vpn.sdk.VpnTestSupport.app
import unified.vpn.sdk.VpnTestSupport.await
import unified.vpn.sdk.VpnTestSupport.initSdk
import unified.vpn.sdk.VpnTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class VpnNotificationTest {
    /**
     * From the assertions below, the tokens are download speed, upload speed, download total and
     * upload total, with 1 KB = 1024 B.
     */
    private val connected = StateNotification("On", "{dS} {uS} {dT} {uT}")

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * Puts back the package-only process name that initSdk(vpnProcess = true) replaced.
     */
    @After
    fun tearDown() = ShadowApplication.setProcessName(app.packageName)

    @Test
    fun inTheVpnProcessConfigUpdatesAndStatesReachTheDaemonAsNotifications() {
        // initSdk returns the service, and its shadow exposes the last foreground notification.
        val service = shadowOf(initSdk(vpnProcess = true))
        fun shownTitle() = service.lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        UnifiedSdk.update(SdkNotificationConfig(channelID = "vpn", connectedConfig = connected, idleConfig = StateNotification("Off", "idle")))
        waitUntil { shownTitle() == "Off" }
        DepsLocator.instance().provide(EventBus::class.java).post(VpnStateEvent(VpnState.CONNECTED))
        waitUntil { shownTitle() == "On" }
        // Right after connecting, no traffic has been reported, so all four tokens show zero.
        assertEquals("0 B/s 0 B/s 0 B 0 B", service.lastForegroundNotification.text())
        // While connected the speed loop refreshes the notification with the traffic reported since.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        DepsLocator.instance().provide(EventBus::class.java).post(VpnTrafficEvent(4096, 2048))
        // 4096 bytes over the 2 seconds the clock advanced give 2048 B/s, shown as 2.0 KB/s; the
        // total shows as 4.0 KB. The 2048 value gives 1.0 KB/s and 2.0 KB.
        waitUntil { service.lastForegroundNotification.text() == "2.0 KB/s 1.0 KB/s 4.0 KB 2.0 KB" }
    }

    @Test
    fun trafficTokensAreFilledHiddenOrChannelLessConfigsGiveNoneIdleWithCnlUsesTheCnlText() {
        initSdk()
        val delegate = DepsLocator.instance().provide(DefaultNotificationDelegate::class.java)
        val config = SdkNotificationConfig(
            channelID = "vpn", connectedConfig = connected,
            idleConfig = StateNotification("Off", "idle"), cnlConfig = StateNotification("Off", "cnl")
        )
        fun create(config: SdkNotificationConfig, state: VpnState) =
            await { delegate.create(app, config, state, 2048, 1024, 1024, 512, null) }

        // From the byte values 2048, 1024, 1024 and 512, the text reads 1.0 KB/s, 512 B/s, 2.0 KB
        // and 1.0 KB.
        assertEquals("1.0 KB/s 512 B/s 2.0 KB 1.0 KB", create(config, VpnState.CONNECTED)!!.text())
        // A disabled config gives no notification.
        assertNull(create(SdkNotificationConfig(channelID = "vpn", connectedConfig = connected, disabled = true), VpnState.CONNECTED))
        // A config without a channelID gives no notification.
        assertNull(create(SdkNotificationConfig(connectedConfig = connected), VpnState.CONNECTED))
        // With no CNL config stored, IDLE uses the idle text.
        assertEquals("idle", create(config, VpnState.IDLE)!!.text())

        val storage = DepsLocator.instance().provide(KeyValueStorage::class.java)
        DepsLocator.instance().provide(UnifiedSdkConfigSource::class.java).registerCarrier("cnl", "carrier-cnl")
        CnlLocalRepository(Gson(), storage).store("carrier-cnl", listOf(CnlConfig()))
        // Once a registered carrier has a stored CnlConfig, IDLE switches to the cnlConfig text.
        assertEquals("cnl", create(config, VpnState.IDLE)!!.text())
    }
}
