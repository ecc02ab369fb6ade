package unified.vpn.sdk

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class DebounceExecutor<T>(
    private val executor: ScheduledExecutorService,
    private val argsCombiner: (first: T, second: T) -> T
) {
    private val logger = Logger.create("DebounceExecutor")

    private val argsHolder = AtomicReference<T>(null)

    private var startFuture: ScheduledFuture<*>? = null

    fun debounce(
        args: T,
        delayMs: Long,
        function: (T, () -> Unit) -> Unit
    ) {
        argsHolder.updateAndGet { currentArgs -> combineArgs(args, currentArgs) }

        // A zero delay passes only this call's args and leaves the combined value held for a later
        // scheduled run.
        if (delayMs == 0L) {
            logger.info("Executing action immediately with arg: ${argsHolder.get()}")
            function(args, ::noOpCallback)
            return
        }

        synchronized(this) {
            // Only one run is pending at a time; calls made before it fires just merge their args
            // into the held value.
            if (startFuture == null) {
                logger.info("Scheduling debounced action in $delayMs ms")
                startFuture = executor.schedule(Runnable { runDebounced(function, delayMs) }, delayMs, TimeUnit.MILLISECONDS)
            } else {
                logger.info("Debounced action already scheduled, skipping")
            }
        }
    }

    fun cancel() {
        synchronized(this) {
            logger.info("Cancelling debounced action")
            startFuture?.cancel(true)
            startFuture = null
            argsHolder.set(null)
        }
    }

    private fun runDebounced(function: (T, () -> Unit) -> Unit, delayMs: Long) {
        // The args are taken out, so calls made while the function runs are held for the next run.
        val typedArg = argsHolder.getAndSet(null)

        logger.info("Executing debounced action with arg: $typedArg")

        val result = runCatching {
            function(typedArg) {
                // State clears only when the function invokes this callback, so no new run is
                // scheduled until then; args held meanwhile are scheduled for a run of their own.
                clearState(function, delayMs)
            }
        }
        // A throwing function never calls back, so the state is reset here to allow later
        // scheduling.
        if (result.isFailure) {
            clearState(function, delayMs)
        }
    }

    private fun clearState(function: (T, () -> Unit) -> Unit, delayMs: Long) {
        synchronized(this) {
            startFuture = if (argsHolder.get() == null) null
                else executor.schedule(Runnable { runDebounced(function, delayMs) }, delayMs, TimeUnit.MILLISECONDS)
        }
    }

    // The held value may still be null when nothing is pending yet
    @Suppress("UNCHECKED_CAST")
    private fun combineArgs(args: T, held: T?): T = argsCombiner(held as T, args)

    private fun noOpCallback() {
    }

}
