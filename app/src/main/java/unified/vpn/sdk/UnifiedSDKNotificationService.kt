/*
 * Keeps a VPN status notification in step with bus events. State changes, traffic samples and
 * update requests each launch a coroutine on the given scope. That coroutine builds a Notification
 * through the delegate and sends it to the remote daemon in a Bundle. A mutex guards the state and
 * traffic fields shared by these handlers and prepareNotification. While connected, a repeating
 * job rebuilds the notification every two seconds, turning the stored byte deltas into per-second
 * speeds.
 */
package unified.vpn.sdk

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UnifiedSDKNotificationService(
    private val context: Context,
    eventBus: EventBus,
    private val configSource: UnifiedSdkConfigSource,
    private val notificationDelegate: NotificationDelegate,
    private val fallbackDelegate: NotificationDelegate,
    private val daemonService: RemoteDaemonService,
    private val scope: CoroutineScope,
) : BusListener {

    private val logger = Logger.create("NotificationManager")
    /**
     * Not reentrant, so no code holding it may call prepareNotification, which locks it again.
     */
    private val mutex = Mutex()
    /**
     * Written only under the mutex by the state handler, and read by the update loop and
     * notification requests.
     */
    private var currentState = VpnState.IDLE

    // traffic stuff
    private var trafficJob: Job? = null
    /**
     * Baseline of the last accepted traffic sample, from which rxDiff and txDiff are taken.
     */
    private var lastTx: Long = 0
    private var lastRx: Long = 0
    var lastTrafficTime: Long = 0
    var totalRx: Long = 0
    var totalTx: Long = 0
    var rxDiff: Long = 0
    var txDiff: Long = 0
    var elapsedDiff: Long = 0

    init {
        // Registers at construction, so events can arrive before any other call.
        eventBus.register(this)
    }

    private suspend fun manageNotification(state: VpnState, silent: Boolean) {
        val config = configSource.loadNotification()
        val notification = prepareNotification(config, state)
        logger.verbose("sendMessageToDaemon %s", notification)
        val args = Bundle().apply {
            putParcelable("arg:notification", notification)
            // The silent flag travels to the daemon under the "reset" key.
            putBoolean("reset", silent)
        }

        daemonService.sendMessageToDaemon(
            RemoteVpnControl.MSG_NOTIFICATION,
            args,
            ManageNotificationCallback()
        )
    }

    suspend fun prepareNotification(
        config: SdkNotificationConfig,
        state: VpnState
    ): Notification? {
        return mutex.withLock {
            logger.verbose("manageNotification: state %s", state.toString())

            val normalizedState = normalizeState(state)

            // Whole seconds are truncated, and max keeps the divisor at least 1. For example,
            // rxDiff 3,000,000 over 1,500 ms gives 1 s, so 3,000,000 B/s; over 2,500 ms it gives 2
            // s, so 1,500,000 B/s. absoluteValue turns a negative delta into a positive speed.
            val speedDownload =
                (rxDiff / max(1.0, TimeUnit.MILLISECONDS.toSeconds(elapsedDiff).toDouble())).absoluteValue.toLong()
            val speedUpload =
                (txDiff / max(1.0, TimeUnit.MILLISECONDS.toSeconds(elapsedDiff).toDouble())).absoluteValue.toLong()
            notificationDelegate.create(
                context,
                config,
                normalizedState,
                totalRx,
                totalTx,
                speedDownload,
                speedUpload,
                fallbackDelegate
            )
        }
    }

    fun startTrafficSpeedUpdates() {
        // Cancelling first leaves at most one loop from this method running.
        trafficJob?.cancel()
        trafficJob = scope.launch {
            while (isActive) {
                // Other states skip the rebuild but keep the loop alive until the job is
                // cancelled.
                if (currentState == VpnState.CONNECTED) {
                    try {
                        manageNotification(currentState, false)
                    } catch (e: InterruptedException) {
                        logger.error(e)
                    }
                }
                delay(2000L)
            }
        }
    }

    @SuppressLint("DiscouragedApi")
    override fun onReceiveEvent(event: Any) {
        try {
            if (event is NotificationUpdateEvent) {
                // A request made while idle is sent with the silent flag set.
                scope.launch { manageNotification(currentState, currentState == VpnState.IDLE) }
            }

            if (event is VpnStateEvent) {
                val nextState = event.vpnState
                logger.verbose("VpnState event %s", nextState)

                scope.launch {
                    mutex.withLock {
                        // Returning from launch here also skips the notification, so a stray
                        // DISCONNECTING after idle changes nothing.
                        if (currentState == VpnState.IDLE && nextState == VpnState.DISCONNECTING) {
                            return@launch
                        }
                        // Checks the state being left. So counters are cleared and the loop stops
                        // when moving out of IDLE, before the new state is stored.
                        if (currentState == VpnState.IDLE) {
                            // reset on IDLE
                            totalRx = 0
                            totalTx = 0
                            rxDiff = 0
                            txDiff = 0
                            trafficJob?.cancel()
                            trafficJob = null
                        }

                        // The loop starts on the CONNECTED event itself, and only if none is running.
                        if (nextState == VpnState.CONNECTED && (trafficJob?.isActive != true)) {
                            startTrafficSpeedUpdates()
                        }

                        currentState = nextState
                    }
                    // Runs after the lock is released, because prepareNotification takes the same
                    // mutex.
                    manageNotification(currentState, currentState == VpnState.IDLE)
                }
            }

            if (event is VpnTrafficEvent) {
                scope.launch {
                    mutex.withLock {
                        val timeNow = SystemClock.elapsedRealtime()
                        val timeDiff = timeNow - lastTrafficTime
                        // Samples are throttled against the last accepted one. An event 1.2 s
                        // later is taken, and one arriving 0.6 s after that is dropped.
                        if (timeDiff > TimeUnit.SECONDS.toMillis(1)) {
                            // Event byte counts are stored as running totals, and the deltas are
                            // measured against the previous accepted totals.
                            totalRx = event.rxBytes
                            totalTx = event.txBytes
                            rxDiff = totalRx - lastRx
                            txDiff = totalTx - lastTx
                            lastTrafficTime = timeNow
                            elapsedDiff = timeDiff
                            lastRx = totalRx
                            lastTx = totalTx

                            logger.verbose(
                                "Traffic update diff rx: %d tx: %d for %d",
                                rxDiff,
                                txDiff,
                                elapsedDiff
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Catches only failures thrown while dispatching. Errors inside the launched
            // coroutines are not caught here.
            logger.error(e)
        }
    }

    /**
     * Collapses the three connecting stages into CONNECTING_VPN, so the delegate sees one
     * connecting state. All other states pass through unchanged.
     */
    fun normalizeState(originalState: VpnState): VpnState {
        return when (originalState) {
            VpnState.CONNECTING_CREDENTIALS,
            VpnState.CONNECTING_PERMISSIONS,
            VpnState.CONNECTING_VPN,
                -> VpnState.CONNECTING_VPN

            else -> originalState
        }
    }

    companion object {
        const val NOTIFICATION_ID = 3333
        const val DEFAULT_ONE = 1L
        const val DEFAULT_TWO = 2L
    }
}
