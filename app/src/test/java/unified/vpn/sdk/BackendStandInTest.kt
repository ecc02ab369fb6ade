/*
 * Runs the VPN SDK's backend client, file downloader, WireGuard credentials source and WireGuard
 * content provider against a PartnerBackendStandIn HTTP server, started on a free local port for
 * each test. setUp initialises the SDK before taking a Backend for carrier-b at the server's base
 * URL, and every test that needs a token calls login first. VpnTestSupport's result, outcome and
 * complete helpers turn the SDK's callback-style calls into return values, and failures are
 * checked by their exception type and HTTP code. Unreachable hosts are made by opening and closing
 * a ServerSocket, which yields a port that nothing listens on.
 */
package unified.vpn.sdk

import android.os.Bundle
import android.os.Looper
import com.google.gson.JsonParser
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unified.vpn.sdk.VpnTestSupport.complete
import unified.vpn.sdk.VpnTestSupport.outcome
import unified.vpn.sdk.VpnTestSupport.result
import unified.vpn.sdk.standin.PartnerBackendStandIn

/** The SDK's backend calls against the partner-backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    private val standIn = PartnerBackendStandIn()
    /**
     * Kept as a field because the credentials source takes the same ClientInfo as the backend.
     */
    private lateinit var client: ClientInfo
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // init must come before getInstance and before the DepsLocator lookups the tests make.
        UnifiedSdk.init(RuntimeEnvironment.getApplication())
        standIn.start(0)
        client = ClientInfo("carrier-b", standIn.baseUrl())
        backend = UnifiedSdk.getInstance(client).backend
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Anonymous login; the non-null assertion makes a missing user fail the test at this point.
     */
    private fun login(): User = result<User?> { backend.login(AuthMethod.anonymous(), it) }!!

    /**
     * Only meant for a failed result that carries a PartnerApiException; a successful result makes
     * the cast throw, which fails the test.
     */
    private fun httpCode(result: Result<*>) = (result.exceptionOrNull() as PartnerApiException).code

    @Test
    fun loginStoresTokenReportsChangeAndLogoutForgetsIt() {
        // Copy-on-write lists, because the callbacks and bus events may arrive on other threads.
        val changes = CopyOnWriteArrayList<Boolean?>()
        // Records each login-state change; the expected list of true then false shows that
        // registering does not deliver the starting state.
        backend.listenIsLoggedIn(object : Callback<Boolean?> {
            override fun success(data: Boolean?) = run { changes.add(data); Unit }
            override fun failure(e: VpnException) = Unit
        })
        val events = CopyOnWriteArrayList<BackendEvent>()
        DepsLocator.instance().provide(EventBus::class.java).register(object : BusListener {
            override fun onReceiveEvent(event: Any) = run { if (event is BackendEvent) events.add(event); Unit }
        })
        assertFalse(backend.isLoggedIn())
        // Both the direct and the callback form report logged out before login.
        assertFalse(result<Boolean> { backend.isLoggedIn(it) })

        val user = login()
        assertEquals("carrier-b", user.carrierId)
        assertEquals("user-${user.id}", user.name)
        assertTrue(backend.isLoggedIn())
        assertTrue(result<Boolean> { backend.isLoggedIn(it) })
        val token = backend.getAccessToken()
        assertTrue(token.isNotEmpty())
        assertEquals(token, result<String?> { backend.getAccessToken(it) })
        assertEquals(user.id, result<User?> { backend.currentUser(it) }!!.id)

        // complete gives back the failure, or null on success, so null here means the logout
        // succeeded.
        assertEquals(null, complete { backend.logout(it) })
        assertFalse(backend.isLoggedIn())
        // Some notifications are posted to the main looper, so it is idled before the recorded
        // changes are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), changes)
        // Each BackendEvent's tracking bundle names the call and its result; the currentUser call
        // made above is tracked too, in the order the calls were made.
        assertEquals(listOf("/user/login:ok", "/user/current:ok", "/user/logout:ok"),
            events.map { it.trackingBundle["call"] + ":" + it.trackingBundle["result"] })
        assertEquals("carrier-b", events[0].trackingBundle["carrier"])
    }

    @Test
    fun callsWithoutTokenOrWithUnreachableHostFail() {
        assertEquals(401, httpCode(outcome<User?> { backend.currentUser(it) }))
        // A port that was bound and released at once, so connecting to it is refused.
        val port = ServerSocket(0).use { it.localPort }
        // A separately named instance, so the shared default instance keeps pointing at the
        // running server.
        val offline = UnifiedSdk.getInstance("offline", ClientInfo("carrier-c", "http://127.0.0.1:$port"), UnifiedSdkConfig.newBuilder().build())
        val result = outcome<User?> { offline.backend.login(AuthMethod.anonymous(), it) }
        // A refused connection gives a NetworkRelatedException rather than a PartnerApiException,
        // and leaves no token behind.
        assertTrue(result.exceptionOrNull() is NetworkRelatedException)
        assertFalse(offline.backend.isLoggedIn())
    }

    @Test
    fun locationsAndRemainingTrafficOfTheUser() {
        login()
        val locations = result<AvailableLocations?> { backend.locations(ConnectionType.WIREGUARD, it) }!!
        val frankfurt = locations.getLocations().first()
        assertEquals("Germany-Frankfurt", frankfurt.getName())
        // Labels split a location into country, subdivision and city, for example DE, HE and
        // Frankfurt for Germany-Frankfurt.
        assertEquals(listOf("DE", "HE", "Frankfurt"), with(frankfurt.getLabels()) { listOf(getCountry(), getSubdivision(), getCity()) })
        assertEquals(4, locations.getLocations().size)

        val traffic = result<RemainingTraffic?> { backend.remainingTraffic(it) }!!
        assertFalse(traffic.isUnlimited)
        // The limit is 1 GiB (1 shl 30 = 1073741824 bytes), and what remains is the limit minus
        // what was used.
        assertEquals(1L shl 30, traffic.trafficLimit)
        assertEquals(traffic.trafficLimit - traffic.trafficUsed, traffic.trafficRemaining)
    }

    @Test
    fun purchaseIsNeverConfirmedAndNoPurchaseCanBeDeleted() {
        login()
        // The server refuses the purchase with 400 and a PURCHASE_NOT_CONFIRMED message.
        val refused = complete { backend.purchase("{\"orderId\":\"GPA.1\"}", it) } as PartnerApiException
        assertEquals(400, refused.code)
        assertTrue(refused.message!!.contains("PURCHASE_NOT_CONFIRMED"))
        // Deleting a purchase id that was never created gives 404.
        assertEquals(404, (complete { backend.deletePurchase(7, it) } as PartnerApiException).code)
    }

    @Test
    fun fileDownloaderReadsTheServedBytes() = runBlocking<Unit> {
        // Uses the SDK's own network layer from DepsLocator, so the downloads take the same HTTP
        // path as the backend calls.
        val downloader = FileDownloader(DepsLocator.instance().provide(SdkNetworkLayer::class.java))
        // The server serves this test resource, so comparing raw bytes shows nothing is changed on
        // the way.
        val expected = javaClass.classLoader!!.getResourceAsStream("standin/locations.json")!!.readBytes()
        val url = standIn.baseUrl() + "/files/locations.json"
        // download gives a stream, which use closes after reading; downloadToFile gives a file,
        // which is read back whole.
        assertArrayEquals(expected, downloader.download(url).getOrThrow().use { it.readBytes() })
        assertArrayEquals(expected, downloader.downloadToFile(url).getOrThrow().readBytes())
        // For an unknown file, the server's 404 comes back as a PartnerApiException with that
        // code.
        assertEquals(404, (downloader.download(standIn.baseUrl() + "/files/none").exceptionOrNull() as PartnerApiException).code)
        val port = ServerSocket(0).use { it.localPort }
        assertTrue(downloader.downloadToFile("http://127.0.0.1:$port/x").exceptionOrNull() is NetworkRelatedException)
        // A body cut short fails the copy, which comes back as a failure.
        ServerSocket(0).use { server ->
            thread { server.accept().use { it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nshort".toByteArray()) } }
            // The hand-written response promises 100 bytes but sends 5 and closes, so the copy
            // reaches the end of the stream early; the 10-second timeout keeps a hanging read from
            // stalling the test.
            assertTrue(withTimeout(10_000) { downloader.downloadToFile("http://127.0.0.1:${server.localPort}/x") }.isFailure)
        }
    }

    @Test
    fun wireguardCredentialsCarryTheIssuedKeysTokenAndServers() {
        val source = WireguardCredentialsSource(RuntimeEnvironment.getApplication(), client)
        // Asks for credentials for the named location, with the other request arguments left
        // empty.
        fun load(location: String) = runBlocking {
            source.load(client, null, emptyMap(), ConnectionAttemptId.NULL, VpnCredentialsRequest(), SessionConfig(location = location), false)
        }
        login()
        val response = load("Japan-Tokyo").getOrThrow()
        assertEquals("wireguard", response.protocol)
        val config = JsonParser.parseString(response.config).asJsonObject
        assertEquals(backend.getAccessToken(), config["service_token"].asString)
        // 44 characters is the Base64 length of a 32-byte WireGuard key.
        assertEquals(44, config["private_key"].asString.length)
        assertTrue(config["public_key"].asString != config["private_key"].asString)
        val server = config["servers"].asJsonArray.single().asJsonObject
        assertEquals("JP", server["country_code"].asString)
        assertTrue(server["address"].asString.startsWith("10.3.0."))
        // An unknown location is a 404 from the server, passed on as a failed result.
        assertEquals(404, httpCode(load("Mars-Base")))
    }

    @Test
    fun wireguardProviderCallsTheSessionApi() {
        // Registers the provider, so the content resolver below can reach it by its URI as well as
        // through direct calls.
        val provider = org.robolectric.Robolectric.setupContentProvider(WireguardDataMainProcessContentProvider::class.java)
        login()
        // A minimal config holding the current token and one server address; the endpoint comes
        // back as that address with port 51820.
        val config = "{\"service_token\":\"${backend.getAccessToken()}\",\"servers\":[{\"address\":\"10.1.0.9\"}]}"
        fun extras(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = WireguardDataMainProcessContentProvider.getContentProviderUri(RuntimeEnvironment.getApplication())
        // Connect goes through the resolver, and its response bundle under EXTRA_RESPONSE carries
        // the endpoint and a session id.
        val connected = resolver.call(uri, WireguardDataMainProcessContentProvider.METHOD_WIREGUARD_CONNECT, null,
            extras(WireguardDataMainProcessContentProvider.EXTRA_CONFIG to config, WireguardDataMainProcessContentProvider.EXTRA_PUBLIC_KEY to "pk"))!!
            .getParcelable<Bundle>(WireguardDataMainProcessContentProvider.EXTRA_RESPONSE)!!
        assertEquals("10.1.0.9:51820", connected.getString("endpoint"))
        val session = connected.getString("session_id")!!

        // Update and disconnect reuse the session id from connect; each answers with code 0 and
        // writes OK into the EXTRA_RETURN_PARAMS bundle passed in, which the test then reads.
        for (method in listOf(WireguardDataMainProcessContentProvider.METHOD_WIREGUARD_UPDATE, WireguardDataMainProcessContentProvider.METHOD_WIREGUARD_DISCONNECT)) {
            val returned = Bundle()
            val answer = provider.call(method, null, extras(WireguardDataMainProcessContentProvider.EXTRA_CONFIG to config,
                WireguardDataMainProcessContentProvider.EXTRA_PUBLIC_KEY to "pk", WireguardDataMainProcessContentProvider.EXTRA_SESSION_ID to session)
                .apply { putBundle(WireguardDataMainProcessContentProvider.EXTRA_RETURN_PARAMS, returned) })!!
            assertEquals(0, answer.getParcelable<WireguardCodeResponse>(WireguardDataMainProcessContentProvider.EXTRA_RESPONSE)!!.code)
            assertEquals("OK", returned.getString("result"))
        }
    }

    @Test
    fun wireguardProviderRefusesMissingExtrasAndUnknownMethods() {
        val provider = org.robolectric.Robolectric.setupContentProvider(WireguardDataMainProcessContentProvider::class.java)
        // A connect without its extras does not throw; the IllegalArgumentException is returned in
        // the bundle under EXTRA_EXCEPTION.
        val missing = provider.call(WireguardDataMainProcessContentProvider.METHOD_WIREGUARD_CONNECT, null, Bundle())!!
        assertTrue(missing.getSerializable(WireguardDataMainProcessContentProvider.EXTRA_EXCEPTION) is IllegalArgumentException)
        // An unknown method name is returned the same way, as an UnsupportedOperationException.
        val unknown = provider.call("wireguard/other", null, Bundle())!!
        assertTrue(unknown.getSerializable(WireguardDataMainProcessContentProvider.EXTRA_EXCEPTION) is UnsupportedOperationException)
        // A null extras bundle is handled differently: the IllegalArgumentException is thrown out
        // of call itself.
        assertTrue(runCatching { provider.call(WireguardDataMainProcessContentProvider.METHOD_WIREGUARD_CONNECT, null, null) }.exceptionOrNull() is IllegalArgumentException)
    }
}
