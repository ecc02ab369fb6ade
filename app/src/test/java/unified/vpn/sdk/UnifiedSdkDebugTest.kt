/*
 * Calls UnifiedSdkDebug's helpers and reads the effects from the SDK's KeyValueStorage and the
 * credential and token classes on top of it. The SDK is initialised before each test so that
 * DepsLocator can provide that shared storage. Credential keys for carrier c carry the prefix
 * "c_", as expiryKey shows.
 */
package unified.vpn.sdk

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UnifiedSdkDebugTest {
    private val debug = UnifiedSdkDebug()
    private lateinit var storage: KeyValueStorage
    private val expiryKey = "c_" + CredentialsStorage.KEY_EXP_DATE

    @Before
    fun setUp() {
        UnifiedSdk.init(RuntimeEnvironment.getApplication())
        storage = DepsLocator.instance().provide(KeyValueStorage::class.java)
    }

    @Test
    fun expiryMovesHalfAnHourBackOrForth() {
        val halfHour = TimeUnit.MINUTES.toMillis(30)
        debug.expireCredentials("c")
        // expireCredentials puts the expiry 30 minutes in the past and notExpireCredentials 30
        // minutes ahead, each checked against the current time within one second.
        assertEquals(System.currentTimeMillis() - halfHour, storage.getLong(expiryKey, 0), 1000.0)
        debug.notExpireCredentials("c")
        assertEquals(System.currentTimeMillis() + halfHour, storage.getLong(expiryKey, 0), 1000.0)
    }

    /**
     * The longs are compared as doubles so that JUnit's delta overload can be used.
     */
    private fun assertEquals(expected: Long, actual: Long, delta: Double) = assertEquals(expected.toDouble(), actual.toDouble(), delta)

    @Test
    fun userNameAndPasswordAreRewritten() {
        val credentials = CredentialsStorage(storage, "c")
        debug.expireCredentialsUserNamePassword("c", "u2", "p2")
        // With nothing stored, the rewrite stores nothing and logs that stored creds are empty
        // under its tag.
        assertNull(credentials.credentials())
        assertTrue(ShadowLog.getLogsForTag("UnifiedSdkDebug").any { "stored creds are empty" in it.msg })

        credentials.store(PartnerApiCredentials("wireguard", "u1", "p1", "cert", "10.0.0.1", null, "10.1.0.2", 5, 99, null, "DE", "BE",
            listOf(CredentialsServer("10.2.0.1", "DE")), null, "{}", null))
        debug.expireCredentialsUserNamePassword("c", "u2", "p2")
        val stored = credentials.credentials()!!
        // Only username and password change. Every other field is kept, along with connection time
        // 5, expire time 99 and the stored expiry date 99.
        assertEquals(listOf("u2", "p2", "wireguard", "cert", "10.0.0.1", "10.1.0.2", "DE", "BE", "{}"),
            with(stored) { listOf(username, password, protocol, cert, ipaddr, clientIp, userCountry, userCountryRegion, config) })
        assertEquals(listOf(5L, 99L, 99L), listOf(stored.connectionTime(), stored.expireTime(), credentials.expireDate()))
        assertEquals("10.2.0.1", stored.servers.single().address)
    }

    @Test
    fun tokenFallbackAndUrlStats() {
        debug.updateAccessToken("c", "tok")
        assertEquals("tok", AccessTokenRepository(storage, "c").accessToken)

        // The URL stats JSON is cleared and reads back as the empty default.
        storage.edit().putString(ReportUrlPrefs.KEY_URL_STATS, "{\"http://a\":1}").apply()
        debug.clearUrlRotatorStats()
        assertEquals("", storage.getString(ReportUrlPrefs.KEY_URL_STATS, ""))

        val configSource = DepsLocator.instance().provide(UnifiedSdkConfigSource::class.java)
        debug.setUseFallbackUrls(true)
        // The fallback setting takes effect asynchronously, so the test polls for it.
        VpnTestSupport.waitUntil { configSource.isUseFallbackUrls() }
    }
}
