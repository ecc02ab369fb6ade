/*
 * Blocks the test thread on the task's monitor until the task completes, failing after ten
 * seconds, then returns its result and error.
 */
package com.anchorfree.bolts

/** Test access to a task's outcome: waits until it completes, then gives its result and error. */
fun <T> Task<T>.awaitOutcome(): Pair<T?, Exception?> = synchronized(this) {
    val end = System.currentTimeMillis() + 10_000
    while (!completed && System.currentTimeMillis() < end) (this as Object).wait(100)
    check(completed) { "timed out" }
    result to error
}
