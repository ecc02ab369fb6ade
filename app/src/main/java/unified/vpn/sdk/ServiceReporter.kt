/*
 * Turns VPN connection start and end into reports sent through a ConnectionEventsReporter, and
 * returns each outcome as a bolts Task fed by a TaskCompletionSource. Work runs as coroutines in
 * the injected scope. reportingJob holds only the start-report coroutine. Each new start report
 * cancels the previous one, and cancelReporting or stopReporting cancel it too. End reports run
 * untracked, so those calls do not stop them.
 */
package unified.vpn.sdk

import com.anchorfree.bolts.Task
import com.anchorfree.bolts.TaskCompletionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class ServiceReporter(
    private val stateHolder: StateHolder,
    private val serviceCredentials: ServiceCredentials,
    reportingExceptionHandler: ReportingExceptionHandler,
    networkFullProbe: NetworkFullProbe,
    networkTypeSource: NetworkTypeSource,
    connectionStatusSource: ConnectionEventsReporter.ConnectionStatusSource,
    private val scope: CoroutineScope,
) {

    /**
     * Volatile, so a job set on one thread is seen when another thread cancels it.
     */
    @Volatile
    private var reportingJob: Job? = null
    private val connectionEventsReporter = ConnectionEventsReporter(
        networkFullProbe,
        connectionStatusSource,
        networkTypeSource,
        reportingExceptionHandler
    )

    public fun cancelReporting() {
        reportingJob?.cancel()
    }

    public suspend fun buildReportingParams(
        request: VpnCredentialsRequest,
        additionalParams: Map<String, String>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // Credential params go in first, so additionalParams win on a duplicate key: {a=1} plus
        // {a=2} gives {a=2}.
        result.putAll(serviceCredentials.getReportingParams(request))
        result.putAll(additionalParams)
        return result
    }

    // Cancels the running report, ignoring any failure while doing so.
    public fun stopReporting() {
        kotlin.runCatching {
            reportingJob?.cancel()
        }
    }

    public fun reportConnectionEnd(
        success: Boolean,
        eventConnectionStart: EventConnectionStart?,
        reason: String,
        exception: Exception?
    ): Task<EventConnectionEnd> {
        val taskCompletionSource = TaskCompletionSource<EventConnectionEnd>()
        // Three outcomes: failure gives a bare RuntimeException error; success with no start event
        // gives a null result; otherwise an end report is built asynchronously.
        if (success) {
            if (eventConnectionStart != null) {
                // This job is not kept in reportingJob, so cancelReporting does not stop it.
                scope.launch {
                    try {
                        val report = connectionEventsReporter.reportConnectionEnd(
                            eventConnectionStart,
                            reason,
                            stateHolder.trafficStats,
                            exception
                        )
                        taskCompletionSource.setResult(report)
                    } catch (e: Exception) {
                        taskCompletionSource.setError(e)
                    }
                }
            } else {
                taskCompletionSource.setResult(null)
            }
        } else {
            taskCompletionSource.setError(RuntimeException())
        }
        return taskCompletionSource.task
    }

    public fun reportConnectionStart(
        config: ConnectionReportingConfig,
        credentialsRequest: VpnCredentialsRequest,
        reason: String,
        task: Task<*>?,
        response: CredentialsResponse?
    ): Task<EventConnectionStart> {
        // Only one start report runs at a time; a newer call cancels the older one.
        reportingJob?.cancel()
        val taskCompletionSource = TaskCompletionSource<EventConnectionStart>()
        // UNDISPATCHED runs the body on the calling thread up to its first suspension, before
        // launch returns and reportingJob is assigned.
        reportingJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // runCatching also catches cancellation, so a cancelled report still completes the
            // task, with an error.
            kotlin.runCatching {
                // NonCancellable lets the parameter building finish even if the job is cancelled
                // meanwhile.
                val reportInfo: ReportingInfo = withContext(NonCancellable) {
                    // With no response, only the credential params are used and the domain map is
                    // empty; the error of the given task, if any, travels along.
                    if (response === null) {
                        ReportingInfo(
                            buildReportingParams(credentialsRequest, emptyMap()),
                            emptyMap(),
                            task?.error
                        )
                    } else {
                        ReportingInfo(
                            buildReportingParams(credentialsRequest, response.trackingData),
                            response.domainMap,
                            task?.error
                        )
                    }
                }

                val report = connectionEventsReporter.reportConnectionStart(
                    reason,
                    config,
                    stateHolder.connectionAttemptId,
                    reportInfo.trackingData,
                    reportInfo.exception,
                    reportInfo.domainMap
                )
                taskCompletionSource.setResult(report)
            }.onFailure {
                taskCompletionSource.setError(VpnException.cast(it))
            }
        }
        return taskCompletionSource.task
    }
}
