/*
 * Runs ConfigStorageRepository and the stored-sections use cases on a real KeyValueStorageImpl
 * under Robolectric. Values are keyed by carrier id, params hash and section name. The tests show
 * this by reading the same keys through a second repository for carrier c2, or under another hash.
 * The RequestData fixtures differ either in params (country) or in the section keys they carry.
 * keys() reduces a request list to pairs of hash and section keys, so lists are compared by those
 * parts only.
 */
package unified.vpn.sdk

import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigStorageTest {
    private val storage = KeyValueStorageImpl(RuntimeEnvironment.getApplication())
    private val repository = ConfigStorageRepository(storage, "c1", Gson())
    private val single = RequestData(mapOf("country" to "de"), mapOf("a" to true))
    private val both = RequestData(mapOf("country" to "de"), mapOf("a" to true, "b" to false))
    private val other = RequestData(mapOf("country" to "fr"), mapOf("a" to true))
    /**
     * single and both share one params map, and the tests read values for both under this hash;
     * other differs only in country and so has its own hash.
     */
    private val hash = single.paramsHash()

    /**
     * Pairs keep list order, so a comparison also checks the order in which requests were stored.
     */
    private fun keys(requests: List<RequestData>) = requests.map { it.paramsHash() to it.sectionKeys() }

    @Test
    fun tokenIsSavedLoadedAndCleared() {
        assertNull(repository.loadTokenData())
        repository.saveTokenData(ConfigTokenResponse("t1", 60L))
        assertEquals("t1", repository.loadTokenData()!!.token)
        // Tokens are kept per carrier, so c2 sees nothing; saving null clears the stored token.
        assertNull(ConfigStorageRepository(storage, "c2", Gson()).loadTokenData())
        repository.saveTokenData(null)
        assertNull(repository.loadTokenData())
    }

    @Test
    fun sectionValuesAreKeptPerCarrierAndParamsHash() = runBlocking {
        repository.updateSectionData(hash, "a", "data")
        repository.updateSectionVersion(hash, "a", "v2")
        repository.updateSectionTime(hash, "a", 77L)
        repository.updateSectionMeta(hash, "a", ConfigSectionMeta(listOf("id1")))
        assertEquals("data", repository.getSectionData(hash, "a"))
        assertEquals("v2", repository.getSectionVersion(hash, "a"))
        assertEquals(77L, repository.getSectionTime(hash, "a"))
        assertEquals(listOf("id1"), repository.getSectionMeta(hash, "a")!!.ids)
        val otherCarrier = ConfigStorageRepository(storage, "c2", Gson())
        // Each missing value has its own default: an empty string for data and version, 0 for time
        // and null for meta.
        assertEquals("", otherCarrier.getSectionData(hash, "a"))
        assertEquals(0L, otherCarrier.getSectionTime(hash, "a"))
        assertNull(otherCarrier.getSectionMeta(hash, "a"))
        assertEquals("", repository.getSectionVersion(other.paramsHash(), "a"))
    }

    @Test
    fun requestsMergeWithoutDuplicatesAndAreDeleted() = runBlocking {
        // Saving the same request twice keeps one copy. The next save holds a request that differs
        // from single only in the flag for a; it adds no third entry, while both is appended.
        repository.saveRequests(listOf(single, single))
        repository.saveRequests(listOf(RequestData(mapOf("country" to "de"), mapOf("a" to false)), both))
        assertEquals(keys(listOf(single, both)), keys(repository.loadRequests()))
        // An empty delete list leaves both stored requests in place.
        repository.deleteRequests(emptyList())
        assertEquals(2, repository.loadRequests().size)
        // other was never saved and is ignored, so only single is removed.
        repository.deleteRequests(listOf(single, other))
        assertEquals(keys(listOf(both)), keys(repository.loadRequests()))
    }

    @Test
    fun deleteSectionDataDropsItsValuesAndSingleSectionRequestsOnly() = runBlocking {
        repository.saveRequests(listOf(single, both, other))
        repository.updateSectionData(hash, "a", "data")
        repository.updateSectionVersion(hash, "a", "v2")
        repository.updateSectionTime(hash, "a", 77L)
        // Deleting section a under hash resets its data, version and time to their defaults. It
        // drops single, whose only section is a, but keeps both, which also has b, and other,
        // which has a different hash.
        repository.deleteSectionData(hash, "a")
        assertEquals("", repository.getSectionData(hash, "a"))
        assertEquals("", repository.getSectionVersion(hash, "a"))
        assertEquals(0L, repository.getSectionTime(hash, "a"))
        assertEquals(keys(listOf(both, other)), keys(repository.loadRequests()))
    }

    @Test
    fun configIsSavedAndLoaded() = runBlocking {
        // Nothing is stored yet, so the config loads as null.
        assertNull(repository.loadConfig())
        repository.saveConfig(CdmsConfig())
        assertNotNull(repository.loadConfig())
    }

    @Test
    fun readerReadsStoredSectionsBackAsASectionList() = runBlocking {
        val data = StoredSectionsDataUseCase(repository)
        val meta = StoredSectionsMetaUseCase(repository)
        repository.updateSectionData(hash, "a", "data-a")
        meta.save(hash, mapOf("a" to ConfigSectionMeta(listOf("id1"))))
        // The reader joins data and meta by section name. b has nothing stored but still appears
        // with empty content and no ids, while c, which was not asked for, is absent.
        val sections = StoredSectionsReaderUseCase(data, meta).read(hash, listOf("a", "b"))
        val a = sections.getSection(SectionDescriptor("a"))!!
        assertEquals("data-a", a.content)
        assertEquals(listOf("id1"), a.meta.ids)
        assertEquals("", sections.getSection(SectionDescriptor("b"))!!.content)
        assertEquals(emptyList<String>(), sections.getSection(SectionDescriptor("b"))!!.meta.ids)
        assertNull(sections.getSection(SectionDescriptor("c")))
    }

    @Test
    fun clearSectionsDataClearsEverySectionThenTheRequests() = runBlocking {
        val data = StoredSectionsDataUseCase(repository)
        data.updateRequests(listOf(single, both, other))
        repository.updateSectionData(hash, "a", "data-a")
        repository.updateSectionData(hash, "b", "data-b")
        repository.updateSectionData(other.paramsHash(), "a", "data-fr")
        // Clearing goes through every saved request, so data stored under other's hash is cleared
        // too, and the requests are removed afterwards.
        data.clearSectionsData()
        assertEquals(mapOf("a" to "", "b" to ""), data.load(hash, listOf("a", "b")))
        assertEquals("", repository.getSectionData(other.paramsHash(), "a"))
        assertEquals(emptyList<RequestData>(), data.loadRequests())
    }
}
