/*
 * Runs the carrier's remote config against a local HTTP partner backend that starts on a free port
 * before each test and stops after it. The config is always reached through UnifiedSdk. A
 * ConfigStorageRepository built on the same DepsLocator storage and carrier id reads back what the
 * config wrote, so the tests check stored state directly. The loader tests wrap the real
 * PartnerApi in CountingApi, which counts configCheck calls and can replace their answer. They
 * then drive ConfigDataLoaderUseCase, whose ValidTokenUseCase shares that repository.
 */
package unified.vpn.sdk

import android.app.Application
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig
import unified.vpn.sdk.standin.PartnerBackendStandIn

/** The carrier's remote config (CarrierConfigImpl and its loaders) against the partner backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CarrierConfigTest {
    private val standIn = PartnerBackendStandIn()
    private lateinit var clientInfo: ClientInfo
    private lateinit var repository: ConfigStorageRepository
    private val template = ConfigApiHydraTemplate.HydraTemplateSection
    /**
     * The fetched section must equal this resource text exactly, so it is read once and compared
     * verbatim in several tests.
     */
    private val templateContent = javaClass.classLoader!!.getResource("standin/config/sdk_hydra_template_3.json")!!.readText()

    @Before
    fun setUp() {
        // The value returned by standIn.start(0) becomes the port in the client's base URL, so
        // each test talks to the server it just started.
        clientInfo = ClientInfo("test_carrier", "http://127.0.0.1:${standIn.start(0)}")
        // Initialised first so that the locator below can provide the SDK's own storage and Gson,
        // which keeps the repository's view the same as the config's.
        UnifiedSdk.init(RuntimeEnvironment.getApplication())
        val locator = DepsLocator.instance()
        repository = ConfigStorageRepository(locator.provide(KeyValueStorage::class.java), clientInfo.carrierId, locator.provide(Gson::class.java))
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Looked up through UnifiedSdk on every call instead of being kept in a field.
     */
    private fun config() = UnifiedSdk.getInstance(clientInfo).config

    @Test
    fun fetchStoresSectionsPerParamsAndKeepsThemWhenBackendIsDown() = runBlocking {
        val params = mapOf("country" to "DE")
        val sections = config().fetch(listOf(template), params)
        assertEquals(templateContent, sections.getSection(template)!!.content)
        assertEquals(listOf("7", "9"), sections.getSection(template)!!.meta.ids)
        // Versions are stored under the hash of the request params, so version 3 is found for the
        // country DE hash while the empty-params hash has none and reads back as an empty string.
        val hash = RequestData(params, emptyMap()).paramsHash()
        assertEquals("3", repository.getSectionVersion(hash, template.sectionName))
        assertEquals("", repository.getSectionVersion(RequestData(emptyMap(), emptyMap()).paramsHash(), template.sectionName))

        // With the backend down, a second fetch with the same params still returns the earlier
        // content and meta ids, which can only come from what was stored under that hash.
        standIn.stop()
        val stored = config().fetch(listOf(template), params)
        assertEquals(templateContent, stored.getSection(template)!!.content)
        assertEquals(listOf("7", "9"), stored.getSection(template)!!.meta.ids)
    }

    @Test
    fun resetClearsTokenAndStoredSections() = runBlocking {
        config().fetch(listOf(template), mapOf("country" to "DE"))
        assertNotNull(repository.loadTokenData())
        // After reset the token and saved requests are gone; the fetch below, made with the
        // backend stopped, returns the section with empty content, so the stored section data was
        // dropped as well.
        config().reset()
        assertNull(repository.loadTokenData())
        assertEquals(emptyList<RequestData>(), repository.loadRequests())
        standIn.stop()
        assertEquals("", config().fetch(listOf(template), mapOf("country" to "DE")).getSection(template)!!.content)
    }

    @Test
    fun hydraTemplateIsReadFromTheCarriersConfig() {
        // The carrier id maps to its config; reading for that carrier returns the template and
        // puts its meta ids 7 and 9, joined as "7,9", into extras.
        val source = ConfigApiHydraTemplate(mapOf(clientInfo.carrierId to config()))
        val credentials = PartnerApiCredentials(
            "wireguard", "user", "password", null, null, null, null, 0L, 0L, null, null, null, emptyList(), null, null, null
        )
        val extras = mutableMapOf<String, String?>()
        assertEquals(templateContent, source.read(clientInfo, SessionConfig(), credentials, extras))
        assertEquals("7,9", extras[ConfigApiHydraTemplate.EXTRA_CONFIG_ID])

        val otherExtras = mutableMapOf<String, String?>()
        // For a carrier missing from the map, read returns null and adds nothing to its extras.
        assertNull(source.read(ClientInfo("other_carrier", clientInfo.baseUrl), SessionConfig(), credentials, otherExtras))
        assertEquals(emptyMap<String, String?>(), otherExtras)
    }

    /** The real API, counting config checks; [answer] replaces the backend's answer when set. */
    private inner class CountingApi(private val real: PartnerApi, private val answer: Result<ConfigDataResponse?>? = null) : PartnerApi by real {
        /**
         * Counts every configCheck call, including those that get the replacement answer.
         */
        var checks = 0

        /**
         * All other PartnerApi calls go straight to real through delegation. A null answer
         * forwards the check to the backend, while Result.success(null) is a set answer that
         * stands for an empty reply.
         */
        override suspend fun configCheck(token: String, params: Map<String, String>, chainParams: Map<String, String>, additionalRequestParams: Map<String, String>): Result<ConfigDataResponse?> {
            checks++
            return answer ?: real.configCheck(token, params, chainParams, additionalRequestParams)
        }
    }

    /**
     * The token use case and the loader share one api, so token requests also pass through
     * CountingApi, but only configCheck calls are counted.
     */
    private fun loader(api: PartnerApi) = ConfigDataLoaderUseCase(Logger.create("test"), ValidTokenUseCase(repository, api, "device"), api)

    /**
     * The client is passed under the key "client" so that the provided PartnerApi targets this
     * test's backend URL.
     */
    private fun partnerApi() = DepsLocator.instance().provide(PartnerApi::class.java, mutableMapOf<String, Any>("client" to clientInfo))

    @Test
    fun loaderRetriesWithFreshTokenAfter401() = runBlocking {
        // The stale token makes the first check fail with 401. The loader then gets a new token
        // and checks again, which gives two checks and a stored token other than "stale".
        repository.saveTokenData(ConfigTokenResponse("stale", 60))
        val api = CountingApi(partnerApi())
        val response = loader(api).load(emptyMap(), emptyMap(), emptyMap())
        assertEquals("3", response!!.configs!!.getValue("sdk_hydra_template").version)
        assertEquals(2, api.checks)
        assertNotEquals("stale", repository.loadTokenData()!!.token)
    }

    @Test
    fun loaderGivesUpAfterThreeEmptyAnswers() = runBlocking {
        // Every check succeeds with no body; the loader tries three times in all and then returns
        // null.
        val api = CountingApi(partnerApi(), Result.success(null))
        assertNull(loader(api).load(emptyMap(), emptyMap(), emptyMap()))
        assertEquals(3, api.checks)
    }

    @Test
    fun loaderEndsAtOnceOnNetworkFailure() = runBlocking {
        // A stored token lets the loader skip the token request, so its single check goes to the
        // stopped server; the network failure ends the load at once with null.
        repository.saveTokenData(ConfigTokenResponse("stored", 60))
        standIn.stop()
        val api = CountingApi(partnerApi())
        assertNull(loader(api).load(emptyMap(), emptyMap(), emptyMap()))
        assertEquals(1, api.checks)
    }
}
