/*
 * Drives ServiceReporter with minimal collaborators: a state holder with fixed traffic stats 1 and
 * 2 and attempt id "attempt", credentials that give reporting params k=1 and p=x, and interfaces
 * left at their defaults. start() reports a connection start with reason m_ui and waits for the
 * outcome, a pair of event and error.
 */
package unified.vpn.sdk

import com.anchorfree.bolts.awaitOutcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class ServiceReporterTest {
    private val reporter = ServiceReporter(
        object : StateHolder {
            override val trafficStats = TrafficStats(1, 2)
            override val connectionAttemptId = ConnectionAttemptId("attempt", 1L)
        },
        object : ServiceCredentials {
            override fun getReportingParams(request: VpnCredentialsRequest) = mapOf("k" to "1", "p" to "x")
        },
        object : ReportingExceptionHandler {}, object : NetworkFullProbe {}, object : NetworkTypeSource {},
        object : ConnectionEventsReporter.ConnectionStatusSource {}, CoroutineScope(Dispatchers.IO)
    )

    private fun start(response: CredentialsResponse?) =
        reporter.reportConnectionStart(ConnectionReportingConfig(), VpnCredentialsRequest(), "m_ui", null, response).awaitOutcome()

    @Test
    fun startReportCarriesTheRequestsParamsAndTheResponsesTrackingDataWhichWins() {
        // The response's tracking data is merged over the request params: its k=2 replaces k=1,
        // p=x is kept and t=y is added.
        val (event, error) = start(CredentialsResponse(trackingData = mapOf("k" to "2", "t" to "y")))
        assertEquals(null, error)
        assertEquals(mapOf("k" to "2", "p" to "x", "t" to "y"), event!!.trackingData)
        assertEquals(listOf("m_ui", "attempt"), listOf(event.reason, event.connectionAttemptId.id))
    }

    @Test
    fun endReportFailsForAFailedConnectionAndIsNullWithoutAStartEvent() {
        // A failed connection gives an error instead of an event; with no start event, both event
        // and error are null.
        val event = start(null).first!!
        assertNotNull(reporter.reportConnectionEnd(false, event, "stop", null).awaitOutcome().second)
        assertEquals(null to null, reporter.reportConnectionEnd(true, null, "stop", null).awaitOutcome())
        // A successful end carries the holder's traffic stats 1 and 2.
        val end = reporter.reportConnectionEnd(true, event, "stop", null).awaitOutcome().first!!
        assertEquals(TrafficStats(1, 2), end.trafficStats)
    }
}
