package unified.vpn.sdk

import android.app.Application
import android.os.Looper
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UnifiedSdkTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val locator get() = DepsLocator.instance()
    private val configSource get() = locator.provide(UnifiedSdkConfigSource::class.java)
    private val storage get() = locator.provide(KeyValueStorage::class.java)
    private val client = ClientInfo("carrier-a", "http://127.0.0.1:1")

    @Before
    fun setUp() {
        VpnTestSupport.initSdk()
        UnifiedSdk.update(UnifiedSdkConfig.CallbackMode.BINDER)
    }

    private fun eventually(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private class Completion : CompletableCallback {
        val done = CountDownLatch(1)
        override fun complete() = done.countDown()
        override fun error(e: VpnException) = throw e
    }

    private class Result<T> : Callback<T> {
        val values = CopyOnWriteArrayList<T>()
        override fun success(data: T) { values.add(data) }
        override fun failure(e: VpnException) = throw e
    }

    @Test
    fun initBuildsTheGraphInTheMainProcess() {
        assertSame(context, UnifiedSdkGlobal.getContext())
        assertSame(SdkInitProvider.global, UnifiedSdkGlobal.getInstance())
        assertTrue(storage is KeyValueStorageImpl)
        assertTrue(locator.provide(NotificationDelegate::class.java) is DefaultNotificationDelegate)
        assertTrue(locator.provide(UnifiedLogDelegate::class.java) is SafeExternalLogDelegate)
        assertSame(UnifiedSdkGlobal.getInstance().credentialsSource, locator.provide(SwitchableCredentialsSource::class.java))
        assertNotSame(locator.provide(SdkNetworkLayer::class.java), locator.provide(SdkNetworkLayer::class.java))
        assertTrue(ProcessUtils.isMainProcess(context))
        assertFalse(ProcessUtils.isVpnProcess(context))
    }

    @Test
    fun vpnProcessIsToldByNameAndGetsItsOwnParts() {
        ShadowApplication.setProcessName(context.packageName + ":vpn")
        try {
            assertTrue(ProcessUtils.isVpnProcess(context))
            assertFalse(ProcessUtils.isMainProcess(context))
            UnifiedSdk.init(context)
            assertSame(context, UnifiedSdkGlobal.getContext())
        } finally {
            ShadowApplication.setProcessName(context.packageName)
        }
    }

    @Test
    fun instancesPerNameWithTheirCarrierRegistered() {
        val first = UnifiedSdk.getInstance(client)
        assertSame(first, UnifiedSdk.getInstance(ClientInfo("carrier-b", "http://127.0.0.1:2")))
        assertSame(first, UnifiedSdk.getInstance())
        val other = UnifiedSdk.getInstance("other", ClientInfo("carrier-b", "http://127.0.0.1:2"), UnifiedSdkConfig.newBuilder().build())
        assertNotSame(first, other)
        eventually { configSource.loadCarriers() == mapOf(UnifiedSdk.DEFAULT to "carrier-a", "other" to "carrier-b") }
        UnifiedSdk.clearInstance("other")
        eventually { configSource.loadCarriers() == mapOf(UnifiedSdk.DEFAULT to "carrier-a") }
        UnifiedSdk.clearInstances()
        eventually { configSource.loadCarriers().isEmpty() }
        assertTrue(runCatching { UnifiedSdk.getInstance("other") }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun settingsAreStored() {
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
        eventually {
            !configSource.isAnalyticsEnabled() && !configSource.isReconnectionEnabled() && configSource.isUseFallbackUrls() &&
                configSource.loadBackendUrls() == listOf("http://a", "http://b") && events.any { it is NotificationUpdateEvent }
        }
        assertSame(notification, configSource.loadNotification())

        val thread = arrayOfNulls<Thread>(1)
        UnifiedSdkGlobal.CALLBACK_EXECUTOR.execute { thread[0] = Thread.currentThread() }
        assertSame(Thread.currentThread(), thread[0])
        UnifiedSdk.update(UnifiedSdkConfig.CallbackMode.UI)
        thread[0] = null
        UnifiedSdkGlobal.CALLBACK_EXECUTOR.execute { thread[0] = Thread.currentThread() }
        assertEquals(null, thread[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, thread[0])
    }

    private fun reset(logout: Boolean) {
        val tokens = AccessTokenRepository(storage, "carrier-a")
        tokens.store("token")
        storage.edit().putString(DeviceIdStorage.KEY_DEVICE_ID, "device").apply()
        val completion = Completion()
        UnifiedSdk.reset(logout, completion)
        assertTrue(completion.done.await(5, TimeUnit.SECONDS))
        assertEquals("", storage.getString(DeviceIdStorage.KEY_DEVICE_ID, ""))
        assertEquals(if (logout) "token" else "", tokens.accessToken)
    }

    @Test
    fun resetRemovesDeviceIdAndToken() = reset(logout = false)

    @Test
    fun resetOnLogoutKeepsToken() = reset(logout = true)

    @Test
    fun loggingLevelFiltersMessages() {
        UnifiedSdk.setLoggingLevel(Log.WARN)
        val logger = Logger.create("LevelTest")
        logger.debug("dropped %d", 1)
        logger.warning("kept %d", 2)
        logger.error(IllegalStateException("boom"), "failed")
        val logs = ShadowLog.getLogsForTag("LevelTest")
        assertEquals(listOf(Log.WARN to "kept 2", Log.ERROR to "failed"), logs.map { it.type to it.msg.lineSequence().first() })
    }

    @Test
    fun protocolForwardsToUnifiedSdk() {
        UnifiedSdkProtocol.init(context)
        UnifiedSdkProtocol.update(SdkNotificationConfig(channelID = "p"))
        assertSame(UnifiedSdkProtocol.getInstance(client), UnifiedSdkProtocol.getInstance())
        assertSame(UnifiedSdkProtocol.getInstance(), UnifiedSdkProtocol.getInstance(UnifiedSdk.DEFAULT))
        assertSame(UnifiedSdkProtocol.getInstance(), UnifiedSdkProtocol.getInstance(client, UnifiedSdkConfig.newBuilder().build()))
        UnifiedSdkProtocol.getInstance("p", client, UnifiedSdkConfig.newBuilder().build())
        val states = Result<VpnState>()
        val stats = Result<TrafficStats>()
        val status = Result<SessionInfo>()
        UnifiedSdkProtocol.getVpnState(states)
        UnifiedSdkProtocol.getTrafficStats(stats)
        UnifiedSdkProtocol.getStatus(status)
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
        UnifiedSdkProtocol.update(emptyList(), Completion())
        eventually { states.values.isNotEmpty() && stats.values.isNotEmpty() && status.values.isNotEmpty() && seen.size == 2 }
        assertEquals(VpnState.IDLE, states.values.single())
        assertEquals(TrafficStats(0, 0), stats.values.single())
        assertEquals(VpnState.IDLE, status.values.single().state)
        assertEquals(setOf(VpnState.IDLE, 0L to 0L), seen.toSet())
        assertEquals("p", configSource.loadNotification().channelID)
        UnifiedSdkProtocol.removeVpnStateListener(stateListener)
        UnifiedSdkProtocol.removeTrafficListener(trafficListener)
        UnifiedSdkProtocol.clearInstance("p")
        eventually { "p" !in configSource.loadCarriers() }
        UnifiedSdkProtocol.clearInstances()
        eventually { configSource.loadCarriers().isEmpty() }
    }
}
