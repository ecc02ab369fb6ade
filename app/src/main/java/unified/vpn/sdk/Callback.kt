/*
 * Callback interfaces the SDK uses to report results to app code, plus helpers that run a
 * suspending block in a coroutine scope and deliver its outcome to such a callback on a chosen
 * executor.
 */
package unified.vpn.sdk

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface Callback<T> {
    fun success(data: T)
    fun failure(e: VpnException)
}

interface CompletableCallback {
    fun complete()
    fun error(e: VpnException)
}

interface SingleCallback<T> {
    fun accept(value: T)
}

interface ApiCallback<T> {
    fun success(response: T)
    fun failure(error: VpnException)
}

interface VpnCallback<T> {
    fun onVpnCall(data: T)
}

interface TrafficListener {
    fun onTrafficUpdate(bytesTx: Long, bytesRx: Long)
}

interface VpnStateListener {
    fun vpnStateChanged(state: VpnState)
    fun vpnError(e: VpnException)
}

/** Wraps an app listener; equal to any wrapper of the same listener, so a fresh one can remove it. */
class StateVpnListener(private val listener: VpnStateListener) : VpnStateListener by listener {
    /**
     * Sends a state straight to the wrapped listener through the same vpnStateChanged used for
     * later changes.
     */
    fun initialState(state: VpnState) = listener.vpnStateChanged(state)

    override fun equals(other: Any?) = other is StateVpnListener && other.listener == listener
    override fun hashCode() = listener.hashCode()
}

/** Runs block in this scope and hands its result, or its error as a VpnException, to callback on executor. */
fun <T> CoroutineScope.withCallback(executor: Executor, callback: Callback<T>, block: suspend () -> T): Job =
    launch {
        // runCatching catches every throwable, cancellation included, and the outcome is always
        // posted to the executor. Exactly one of success or failure runs, and it runs on the
        // executor rather than the coroutine's thread.
        val result = runCatching { block() }
        executor.execute {
            result.fold({ callback.success(it) }, { callback.failure(VpnException.cast(it)) })
        }
    }

fun CoroutineScope.withCompletableCallback(executor: Executor, callback: CompletableCallback, block: suspend () -> Unit): Job =
    launch {
        // Same flow as withCallback, but the block's value is dropped and success is reported
        // through complete().
        val result = runCatching { block() }
        executor.execute {
            result.fold({ callback.complete() }, { callback.error(VpnException.cast(it)) })
        }
    }

/**
 * Java callers see these as withCallbackIn and withCompletableCallbackIn, which take the scope as
 * the first argument.
 */
@JvmName("withCallbackIn")
fun <T> withCallback(scope: CoroutineScope, executor: Executor, callback: Callback<T>, block: suspend () -> T): Job =
    scope.withCallback(executor, callback, block)

@JvmName("withCompletableCallbackIn")
fun withCompletableCallback(scope: CoroutineScope, executor: Executor, callback: CompletableCallback, block: suspend () -> Unit): Job =
    scope.withCompletableCallback(executor, callback, block)
