/*
 * Robolectric tests of the SDK's static entry points, run in the main process. Before each test,
 * setUp initialises the SDK through VpnTestSupport.initSdk and sets the callback mode back to
 * BINDER. Each test then calls UnifiedSdk or UnifiedSdkProtocol and checks what reached the
 * UnifiedSdkConfigSource, KeyValueStorage or EventBus that DepsLocator provides. Writes made
 * through the SDK land asynchronously, so the checks poll with waitUntil, which also runs the main
 * looper where SDK callbacks arrive.
 */
package unified.vpn.sdk

import android.app.Application
import android.os.Looper
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unified.vpn.sdk.VpnTestSupport.complete
import unified.vpn.sdk.VpnTestSupport.result
import unified.vpn.sdk.VpnTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class UnifiedSdkTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, not a stored value, so each access asks DepsLocator.instance() again. The
     * test object is built before setUp runs, so a value taken at construction would predate the
     * graph that init builds.
     */
    private val locator get() = DepsLocator.instance()
    private val configSource get() = locator.provide(UnifiedSdkConfigSource::class.java)
    private val storage get() = locator.provide(KeyValueStorage::class.java)
    /**
     * "carrier-a" is the carrier the tests below expect under UnifiedSdk.DEFAULT, and the one the
     * reset helper keys its token repository by.
     */
    private val client = ClientInfo("carrier-a", "http://127.0.0.1:1")

    @Before
    fun setUp() {
        VpnTestSupport.initSdk()
        // BINDER is restored before every test because settingsAreStored switches
        // CALLBACK_EXECUTOR to UI, and its first check expects BINDER, where tasks run at once on
        // the calling thread.
        UnifiedSdk.update(UnifiedSdkConfig.CallbackMode.BINDER)
    }

    @Test
    fun initBuildsTheGraphInTheMainProcess() {
        assertSame(context, UnifiedSdkGlobal.getContext())
        assertSame(SdkInitProvider.global, UnifiedSdkGlobal.getInstance())
        assertTrue(storage is KeyValueStorageImpl)
        assertTrue(locator.provide(NotificationDelegate::class.java) is DefaultNotificationDelegate)
        assertTrue(locator.provide(UnifiedLogDelegate::class.java) is SafeExternalLogDelegate)
        // The instance's credentialsSource and the locator's SwitchableCredentialsSource must be
        // the same object, so both paths see one source.
        assertSame(UnifiedSdkGlobal.getInstance().credentialsSource, locator.provide(SwitchableCredentialsSource::class.java))
        // Two provide calls give two different SdkNetworkLayer objects, so this type is built anew
        // per request, while the types compared with assertSame above are shared.
        assertNotSame(locator.provide(SdkNetworkLayer::class.java), locator.provide(SdkNetworkLayer::class.java))
        // initSdk without vpnProcess names the process after the package alone, which ProcessUtils
        // counts as the main process and not the VPN one.
        assertTrue(ProcessUtils.isMainProcess(context))
        assertFalse(ProcessUtils.isVpnProcess(context))
    }

    @Test
    fun instancesPerNameWithTheirCarrierRegistered() {
        val first = UnifiedSdk.getInstance(client)
        // A second default getInstance with a different carrier still returns the first instance,
        // so "carrier-b" never replaces "carrier-a" under DEFAULT (checked at the next wait).
        assertSame(first, UnifiedSdk.getInstance(ClientInfo("carrier-b", "http://127.0.0.1:2")))
        assertSame(first, UnifiedSdk.getInstance())
        // A named instance is new and registers its own carrier under its name, beside the default
        // one.
        val other = UnifiedSdk.getInstance("other", ClientInfo("carrier-b", "http://127.0.0.1:2"), UnifiedSdkConfig.newBuilder().build())
        assertNotSame(first, other)
        waitUntil { configSource.loadCarriers() == mapOf(UnifiedSdk.DEFAULT to "carrier-a", "other" to "carrier-b") }
        UnifiedSdk.clearInstance("other")
        waitUntil { configSource.loadCarriers() == mapOf(UnifiedSdk.DEFAULT to "carrier-a") }
        val names = (1..8).map { "name$it" }
        names.forEach { UnifiedSdk.getInstance(it, ClientInfo("carrier-$it", "http://127.0.0.1:2"), UnifiedSdkConfig.newBuilder().build()) }
        // Only the keys are compared: eight names plus DEFAULT, which makes nine entries.
        waitUntil { configSource.loadCarriers().keys == names.toSet() + UnifiedSdk.DEFAULT }
        UnifiedSdk.clearInstances()
        waitUntil { configSource.loadCarriers().isEmpty() }
        // After clearInstances, asking for a name that has no instance, without a ClientInfo to
        // build one, throws NullPointerException.
        assertTrue(runCatching { UnifiedSdk.getInstance("other") }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun settingsAreStored() {
        // The bus listener writes this list and the polling loop reads it, possibly on different
        // threads.
        val events = CopyOnWriteArrayList<Any>()
        locator.provide(EventBus::class.java).register(object : BusListener {
            override fun onReceiveEvent(event: Any) { events.add(event) }
        })
        val notification = SdkNotificationConfig(channelID = "vpn")
        UnifiedSdk.setAnalyticsEnabled(false)
        UnifiedSdk.setReconnectionEnabled(false)
        UnifiedSdk.setUseFallbackUrls(true)
        UnifiedSdk.update(listOf("http://a", "http://b"))
        UnifiedSdk.update(notification)
        // All five checks share one wait because each update is stored on its own and may land in
        // any order.
        waitUntil {
            !configSource.isAnalyticsEnabled() && !configSource.isReconnectionEnabled() && configSource.isUseFallbackUrls() &&
                configSource.loadBackendUrls() == listOf("http://a", "http://b") && events.any { it is NotificationUpdateEvent }
        }
        // The config source hands back the very object passed to update, as assertSame requires.
        assertSame(notification, configSource.loadNotification())

        // A one-slot array lets the lambda record the thread it ran on for the assertions after
        // it.
        val thread = arrayOfNulls<Thread>(1)
        UnifiedSdkGlobal.CALLBACK_EXECUTOR.execute { thread[0] = Thread.currentThread() }
        assertSame(Thread.currentThread(), thread[0])
        UnifiedSdk.update(UnifiedSdkConfig.CallbackMode.UI)
        thread[0] = null
        UnifiedSdkGlobal.CALLBACK_EXECUTOR.execute { thread[0] = Thread.currentThread() }
        // In UI mode, execute only posts the task to the main looper, so nothing has run until the
        // looper is idled on the next line.
        assertEquals(null, thread[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, thread[0])
    }

    /**
     * Stores a token for "carrier-a" and a device ID, resets, then checks which of the two
     * survive.
     */
    private fun reset(logout: Boolean) {
        val tokens = AccessTokenRepository(storage, "carrier-a")
        tokens.store("token")
        storage.edit().putString(DeviceIdStorage.KEY_DEVICE_ID, "device").apply()
        assertNull(complete { UnifiedSdk.reset(logout, it) })
        // The empty default shows that the device ID key is gone.
        assertEquals("", storage.getString(DeviceIdStorage.KEY_DEVICE_ID, ""))
        // Reset with logout = true keeps the access token; with false it clears it as well.
        assertEquals(if (logout) "token" else "", tokens.accessToken)
    }

    @Test
    fun resetRemovesDeviceIdAndToken() = reset(logout = false)

    @Test
    fun resetOnLogoutKeepsToken() = reset(logout = true)

    @Test
    fun loggingLevelFiltersMessages() {
        // At WARN, debug output is dropped while warning and error reach the Android log under the
        // logger's tag.
        UnifiedSdk.setLoggingLevel(Log.WARN)
        val logger = Logger.create("LevelTest")
        logger.debug("dropped %d", 1)
        logger.warning("kept %d", 2)
        logger.error(IllegalStateException("boom"), "failed")
        val logs = ShadowLog.getLogsForTag("LevelTest")
        // Only the first line of each message is compared, so any later lines, which the error
        // call with a throwable may add, are ignored.
        assertEquals(listOf(Log.WARN to "kept 2", Log.ERROR to "failed"), logs.map { it.type to it.msg.lineSequence().first() })
    }

    @Test
    fun protocolForwardsToUnifiedSdk() {
        UnifiedSdkProtocol.init(context)
        UnifiedSdkProtocol.update(SdkNotificationConfig(channelID = "p"))
        // Every overload without a name, with or without a config, resolves to the default
        // instance.
        assertSame(UnifiedSdkProtocol.getInstance(client), UnifiedSdkProtocol.getInstance())
        assertSame(UnifiedSdkProtocol.getInstance(), UnifiedSdkProtocol.getInstance(UnifiedSdk.DEFAULT))
        assertSame(UnifiedSdkProtocol.getInstance(), UnifiedSdkProtocol.getInstance(client, UnifiedSdkConfig.newBuilder().build()))
        // The named instance "p" registers "carrier-a" under "p"; it is cleared again further
        // down.
        UnifiedSdkProtocol.getInstance("p", client, UnifiedSdkConfig.newBuilder().build())
        // Before any start, the service reports IDLE, zero traffic and an IDLE session.
        assertEquals(VpnState.IDLE, result<VpnState> { UnifiedSdkProtocol.getVpnState(it) })
        assertEquals(TrafficStats(0, 0), result<TrafficStats> { UnifiedSdkProtocol.getTrafficStats(it) })
        assertEquals(VpnState.IDLE, result<SessionInfo> { UnifiedSdkProtocol.getStatus(it) }.state)
        val seen = CopyOnWriteArrayList<Any>()
        val stateListener = object : VpnStateListener {
            override fun vpnStateChanged(state: VpnState) { seen.add(state) }
            override fun vpnError(e: VpnException) { seen.add(e) }
        }
        val trafficListener = object : TrafficListener {
            override fun onTrafficUpdate(bytesTx: Long, bytesRx: Long) { seen.add(bytesTx to bytesRx) }
        }
        UnifiedSdkProtocol.addVpnStateListener(stateListener)
        UnifiedSdkProtocol.addTrafficListener(trafficListener)
        UnifiedSdkProtocol.setLoggingLevel(Log.ERROR)
        // Each listener hears one value as soon as it is added: the state listener gets the
        // current IDLE and the traffic listener gets 0 and 0. That makes two entries, and their
        // order is not fixed, hence the comparison as a set.
        waitUntil { seen.size == 2 }
        assertEquals(setOf(VpnState.IDLE, 0L to 0L), seen.toSet())
        // The notification passed to UnifiedSdkProtocol.update is the one the config source now
        // holds.
        assertEquals("p", configSource.loadNotification().channelID)
        UnifiedSdkProtocol.removeVpnStateListener(stateListener)
        UnifiedSdkProtocol.removeTrafficListener(trafficListener)
        UnifiedSdkProtocol.clearInstance("p")
        waitUntil { "p" !in configSource.loadCarriers() }
        UnifiedSdkProtocol.clearInstances()
        waitUntil { configSource.loadCarriers().isEmpty() }
    }
}
