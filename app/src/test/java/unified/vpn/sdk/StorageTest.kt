/*
 * Runs several storage helpers under Robolectric. These are DataParcel's Base64 parcel encoding,
 * AsyncSharedPreferences against the plain preferences of the same name, ContentProviderWrapper
 * against TestProvider registered for AUTHORITY, CnlLocalRepository, and SectionStoreUseCase
 * writing into a temporary folder. TestProvider counts every call and throws its queued failures
 * first. The retry test uses this to measure how many attempts the wrapper makes and how long it
 * waits between them.
 */
package unified.vpn.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    /**
     * The rule is put on the getter because JUnit needs a public rule member; each test gets a new
     * directory, which is deleted afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun dataParcelRoundTripsParcelablesThroughBase64() {
        val event = CarrierLogoutEvent("c1")
        // write gives a Base64 string; both read by class and readData with a custom parcel reader
        // restore an equal event.
        assertEquals(event, DataParcel.read(DataParcel.write(event), CarrierLogoutEvent::class.java))
        val loader = CarrierLogoutEvent::class.java.classLoader
        assertEquals(event, DataParcel.readData(DataParcel.write(event)) { it.readParcelable<CarrierLogoutEvent>(loader) })
    }

    @Test
    fun dataParcelGivesNullForMalformedContentOrTheWrongType() {
        // A parcel that holds only an unknown class name is encoded the same way as DataParcel
        // output, and both readers return null for it instead of throwing.
        val parcel = Parcel.obtain()
        parcel.writeString("no.such.Type")
        val bogus = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)
        parcel.recycle()
        assertNull(DataParcel.read(bogus, CarrierLogoutEvent::class.java))
        assertNull(DataParcel.readData(bogus) { it.readParcelable<CarrierLogoutEvent>(javaClass.classLoader) })
        // A valid encoding of another type also reads as null when a WireguardConnectionStatus is
        // asked for.
        val status: WireguardConnectionStatus? = DataParcel.read(DataParcel.write(CarrierLogoutEvent("c1")), WireguardConnectionStatus::class.java)
        assertNull(status)
    }

    @Test
    fun asyncPreferencesReadAndWriteTheNamedPreferences() {
        val prefs = AsyncSharedPreferences.newInstance(app, "async_test")
        val direct = app.getSharedPreferences("async_test", Context.MODE_PRIVATE)
        // Writes through the async editor are seen by the plain preferences once commit returns
        // true, and writes made directly are read back through the wrapper.
        assertTrue(prefs.edit().putString("s", "v").putInt("i", 3).putStringSet("set", mutableSetOf("x")).commit())
        assertEquals("v", direct.getString("s", null))
        assertEquals(setOf("x"), direct.getStringSet("set", null))
        direct.edit().putLong("l", 9L).commit()
        assertEquals(9L, prefs.getLong("l", 0L))
        assertEquals(3, prefs.getInt("i", 0))
        // Missing keys give the caller's defaults.
        assertEquals("d", prefs.getString("missing", "d"))
        assertTrue(prefs.getBoolean("missing", true))
        // Removed with apply, not commit, yet contains already reports the key gone.
        prefs.edit().remove("s").apply()
        assertFalse(prefs.contains("s"))
    }

    @Test
    fun contentProviderWrapperForwardsToTheResolver() {
        Robolectric.setupContentProvider(TestProvider::class.java, AUTHORITY)
        val wrapper = ContentProviderWrapper(app)
        // Each wrapper call reaches the registered provider: query sees its one row, insert gets
        // the appended id, call returns the method name in its bundle and delete returns the count
        // 2.
        wrapper.query(URI)!!.use { assertTrue(it.moveToFirst()); assertEquals("row", it.getString(0)) }
        assertEquals(Uri.withAppendedPath(URI, "1"), wrapper.insert(URI, ContentValues()))
        assertEquals("m", wrapper.call(URI, "m")!!.getString("method"))
        assertEquals(2, wrapper.delete(URI, null, null))
    }

    @Test
    fun contentProviderWrapperRetriesRecoverableErrorsWithGrowingDelay() {
        val provider = Robolectric.setupContentProvider(TestProvider::class.java, AUTHORITY)
        val wrapper = ContentProviderWrapper(app)
        // Two recoverable failures and then a success make three attempts; growing waits of 40 and
        // 80 ms add up to the 120 ms lower bound checked below.
        provider.failures += listOf(IllegalStateException(), IllegalArgumentException())
        val start = System.nanoTime()
        assertEquals(Uri.withAppendedPath(URI, "1"), wrapper.insert(URI, null, retries = 3, delayMs = 40))
        assertTrue(System.nanoTime() - start >= 120_000_000L)
        assertEquals(3, provider.calls)
        // With retries = 2 there are two attempts, and both fail, so the second exception, message
        // "2", propagates and calls reaches 5.
        provider.failures += listOf(IllegalStateException("1"), IllegalStateException("2"))
        assertThrown<IllegalStateException>("2") { wrapper.query(URI, retries = 2, delayMs = 1) }
        assertEquals(5, provider.calls)
        // An exception not treated as recoverable is rethrown after one attempt.
        provider.failures += UnsupportedOperationException("other")
        assertThrown<UnsupportedOperationException>("other") { wrapper.delete(URI, null, null) }
        assertEquals(6, provider.calls)
    }

    @Test
    fun cnlRepositoryStoresLoadsAndClearsPerCarrier() = runBlocking {
        val repository = CnlLocalRepository(Gson(), KeyValueStorageImpl(app))
        // Configs are kept per carrier id; an unknown carrier gives an empty list, and clear
        // empties only the named carrier.
        assertEquals(emptyList<CnlConfig>(), repository.load("c1"))
        repository.store("c1", listOf(CnlConfig(), CnlConfig()))
        assertEquals(2, repository.load("c1").size)
        assertEquals(0, repository.load("c2").size)
        repository.clear("c1")
        assertEquals(0, repository.load("c1").size)
    }

    @Test
    fun sectionStoreReturnsTextOrWritesAFile() = runBlocking {
        val useCase = SectionStoreUseCase(folder.root)
        // With the file flag false, store returns the stream's text; with true it writes the
        // stream to a file named from section and version, main_3, in the root and returns its
        // absolute path.
        assertEquals("text", useCase.store("main", "3", false, "text".byteInputStream()))
        val path = useCase.store("main", "3", true, "content".byteInputStream())
        assertEquals(File(folder.root, "main_3").absolutePath, path)
        assertEquals("content", File(path!!).readText())
    }

    /**
     * The AssertionError from fail is caught too, and it then fails the type check with its own
     * text as the message.
     */
    private inline fun <reified E : Throwable> assertThrown(message: String, block: () -> Unit) {
        try {
            block()
            fail("nothing thrown")
        } catch (e: Throwable) {
            assertTrue(e.toString(), e is E)
            assertEquals(message, e.message)
        }
    }

    /**
     * Every counted operation goes through attempt first, so failures and calls apply to query,
     * insert, call and delete alike; update is neither counted nor failed.
     */
    class TestProvider : ContentProvider() {
        /**
         * Queued exceptions are thrown in order, one per call, before calls succeed again.
         */
        val failures = ArrayDeque<RuntimeException>()
        var calls = 0

        private fun attempt() {
            // Counted before any throw, so failed attempts are included.
            calls++
            failures.removeFirstOrNull()?.let { throw it }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            attempt()
            return MatrixCursor(arrayOf("name")).apply { addRow(arrayOf("row")) }
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            attempt()
            return Uri.withAppendedPath(uri, "1")
        }

        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            attempt()
            return Bundle().apply { putString("method", method) }
        }

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
            attempt()
            return 2
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    companion object {
        const val AUTHORITY = "unified.vpn.sdk.test"
        val URI: Uri = Uri.parse("content://$AUTHORITY/items")
    }
}
