/*
 * Tests standalone helpers, each on its own objects and without SDK init. The debounce test drives
 * a real single-thread scheduled executor and uses latches to fix the order in which calls meet
 * runs. The other tests are synchronous: Gson models read from partial JSON, map helpers, Map and
 * Bundle conversion, router gating and BaseInfoCollector.putIfMissing.
 */
package unified.vpn.sdk

import android.content.Context
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    private val gson = Gson()

    @Test
    fun debounceMergesCallsRunsOnceAndCanBeCancelled() {
        val executor = Executors.newSingleThreadScheduledExecutor()
        // The merge concatenates the held args with the new ones and treats null as empty, so "a"
        // then "b" give ["a", "b"].
        val debounce = DebounceExecutor<List<String>?>(executor) { held, next -> held.orEmpty() + next.orEmpty() }
        val runs = LinkedBlockingQueue<List<String>>()
        // This function calls done() before recording its args, so the next run is free to start
        // as soon as this one begins recording.
        val function: (List<String>?, () -> Unit) -> Unit = { args, done -> done(); runs.add(args.orEmpty()) }
        // While the executor's one thread is held no run can start, so the calls meet however slow the machine is.
        fun held(block: () -> Unit) {
            val hold = CountDownLatch(1)
            executor.execute { hold.await() }
            block()
            hold.countDown()
        }
        held {
            debounce.debounce(listOf("a"), 1, function)
            debounce.debounce(listOf("b"), 1, function)
        }
        // The two calls made while the executor was held produce exactly one run with the merged
        // args.
        assertEquals(listOf("a", "b"), runs.poll(10, TimeUnit.SECONDS))
        held {
            debounce.debounce(listOf("d"), 1, function)
            // Cancel drops the pending "d" before it runs, so the next run, for "c", carries "c"
            // alone.
            debounce.cancel()
        }
        debounce.debounce(listOf("c"), 1, function)
        assertEquals(listOf("c"), runs.poll(10, TimeUnit.SECONDS))
        // Args given while a run is under way get a run of their own once it calls back.
        val running = CountDownLatch(1)
        val release = CountDownLatch(1)
        // This run signals that it has started, then blocks on release and only calls done() once
        // it is let go.
        debounce.debounce(listOf("f"), 1) { args, done -> running.countDown(); release.await(); done(); runs.add(args.orEmpty()) }
        // Waiting here makes sure that "g" arrives while the "f" run is under way.
        running.await(10, TimeUnit.SECONDS)
        debounce.debounce(listOf("g"), 1, function)
        release.countDown()
        assertEquals(listOf("f"), runs.poll(10, TimeUnit.SECONDS))
        // "g" is not merged into the "f" run; it gets a run of its own after "f" calls done().
        assertEquals(listOf("g"), runs.poll(10, TimeUnit.SECONDS))
        debounce.debounce(listOf("e"), 0, function)
        // poll() does not wait, so the run with delay 0 must have finished before debounce
        // returned, on the calling thread.
        assertEquals(listOf("e"), runs.poll())
        // No extra run follows within 300 ms: every call gave exactly one run.
        assertNull(runs.poll(300, TimeUnit.MILLISECONDS))
        executor.shutdownNow()
    }

    @Test
    fun gsonModelsGiveDefaultsForMissingFields() {
        // Even from "{}", all three lists come back non-null and empty.
        val empty = gson.fromJson("{}", AvailableLocations::class.java)
        assertEquals(0, empty.getLocations().size + empty.getDnsServers().size + empty.getProfiles().size)
        val locations = gson.fromJson("""{"locations":[{"name":"de"}],"profiles":[{}]}""", AvailableLocations::class.java)
        val location = locations.getLocations().single()
        // The fields missing from the location become empty strings, not null.
        assertEquals(listOf("de", "", ""), listOf(location.getName(), location.getDescription(), location.getStatus()))
        assertEquals(listOf("", "", ""), location.getLabels().let { listOf(it.getCountry(), it.getSubdivision(), it.getCity()) })
        // The profile's missing labels default to ProfileLabel(""), compared by equality.
        assertEquals(ProfileLabel(""), locations.getProfiles().single().getLabels())
        assertEquals("", locations.getProfiles().single().getName())
        assertEquals(UnifiedSdk.COUNTRY_OPTIMAL, Location.OPTIMAL.getName())
        val response = gson.fromJson("""{"ttl":5}""", ConfigDataResponse::class.java)
        // The absent fields stay null and the JSON number 5 becomes 5L, so the response equals one
        // built by hand.
        assertEquals(ConfigDataResponse(null, 5L, null), response)
        val sections = SectionList(mapOf("a" to SectionData("a", "x", SectionMeta(listOf("1")))))
        // A trip to JSON and back keeps both the section's content and its meta ids.
        val back = gson.fromJson(gson.toJson(sections), SectionList::class.java)
        assertEquals("x", back.getSection(SectionDescriptor("a"))!!.content)
        assertEquals(listOf("1"), back.getSection(SectionDescriptor("a"))!!.meta.ids)
    }

    @Test
    fun mapExtensionsPutOnlyWhatTheyShould() {
        val map = mutableMapOf("k" to "first")
        MapExtensions.putIfAbsent(map, "k", "second")
        MapExtensions.putIfAbsent(map, "n", null)
        MapExtensions.putIfAbsent(map, "new", "v")
        // putIfAbsent left "first" in place, skipped the null value and added "new".
        assertEquals(mapOf("k" to "first", "new" to "v"), map)
        MapExtensions.putNotNull(map, "k", "second")
        MapExtensions.putNotNull(map, null, "x")
        MapExtensions.putNotNull(map, "new", null)
        // putNotNull overwrote "k" and skipped both the null key and the null value.
        assertEquals(mapOf("k" to "second", "new" to "v"), map)
    }

    @Test
    fun mapAndBundleConvertBothWays() {
        val bundle = mapOf("a" to "1", "b" to "2").toBundle()
        assertEquals("2", bundle.getString("b"))
        bundle.putInt("n", 3)
        // The Int put after conversion is not in the map that toMap returns; only the two string
        // entries come back.
        assertEquals(mapOf("a" to "1", "b" to "2"), bundle.toMap())
    }

    @Test
    fun controllableRouterReachesTheRouterOnlyWhenEnabled() {
        var reached = 0
        // The router starts disabled; reached counts the calls that get through to the inner
        // router.
        val router = ControllableVpnRouter(false, object : VpnRouter {
            override fun bypassSocket(parcelFileDescriptor: ParcelFileDescriptor) = true.also { reached++ }
            override fun bypassUid(uid: Int) = true.also { reached++ }
        })
        // While disabled, the call returns false without reaching the inner router.
        assertFalse(router.bypassUid(1))
        assertEquals(0, reached)
        router.setEnabled(true)
        assertTrue(router.bypassUid(1))
        assertEquals(1, reached)
    }

    @Test
    fun infoCollectorKeepsTheFirstValue() {
        val collector = object : BaseInfoCollector() {
            // collectInfo does nothing here; only the inherited putIfMissing is under test.
            override fun collectInfo(context: Context, out: Bundle) = Unit
        }
        val bundle = Bundle()
        collector.putIfMissing(bundle, "n", 1L)
        collector.putIfMissing(bundle, "n", 2L)
        collector.putIfMissing(bundle, "s", "first")
        collector.putIfMissing(bundle, "s", "second")
        // The second put for each key was ignored, for the Long value and for the String value
        // alike.
        assertEquals(1L, bundle.getLong("n"))
        assertEquals("first", bundle.getString("s"))
    }
}
