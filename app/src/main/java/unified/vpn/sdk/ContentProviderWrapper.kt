/*
 * Runs ContentResolver query, insert, call and delete on the IO dispatcher, blocking the caller
 * until each finishes, and routes every call through retryOrNull. IllegalStateException and
 * IllegalArgumentException count as recoverable and are retried with a growing pause. Any other
 * throwable, or a recoverable one on the last attempt, is logged and rethrown. A null from the
 * provider is passed back as is.
 */
package unified.vpn.sdk

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class ContentProviderWrapper(context: Context) {

    private val resolver = context.contentResolver

    /**
     * The returned cursor is not closed here, so the caller owns it and must close it.
     */
    @SuppressLint("Recycle")
    fun query(
        uri: Uri,
        projection: Array<out String>? = null,
        selection: String? = null,
        selectionArgs: Array<out String>? = null,
        sortOrder: String? = null,
        retries: Int = 3,
        delayMs: Long = 100L
    ): Cursor? {
        // The calling thread waits for the query and for any pauses between retries.
        return runBlocking(Dispatchers.IO) {
            retryOrNull(
                retries,
                delayMs
            ) {
                resolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )
            }
        }
    }

    fun insert(uri: Uri, values: ContentValues?, retries: Int = 3, delayMs: Long = 100L): Uri? {
        return runBlocking(Dispatchers.IO) {
            retryOrNull(
                retries,
                delayMs
            ) {
                resolver.insert(uri, values)
            }
        }
    }

    fun call(
        uri: Uri,
        method: String,
        arg: String? = null,
        extras: Bundle? = null,
        retries: Int = 3,
        delayMs: Long = 100L
    ): Bundle? {
        return runBlocking(Dispatchers.IO) {
            retryOrNull(
                retries,
                delayMs
            ) {
                resolver.call(
                    uri,
                    method,
                    arg,
                    extras
                )
            }
        }
    }

    fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
        retries: Int = 3,
        delayMs: Long = 100L
    ): Int {
        // With retries of zero or less the block never runs and retryOrNull yields null, which
        // becomes a count of 0 here.
        return runBlocking(Dispatchers.IO) {
            retryOrNull(
                retries,
                delayMs
            ) {
                resolver.delete(uri, selection, selectionArgs)
            }
        } ?: 0
    }

    private fun isRecoverable(e: Throwable): Boolean {
        return e is IllegalStateException || e is IllegalArgumentException
    }

    // Runs the block up to `retries` times, waiting delay * attempt between recoverable failures.
    private suspend fun <T> retryOrNull(
        retries: Int,
        delay: Long,
        block: () -> T?
    ): T? {
        // With the defaults of 3 retries and 100 ms, recoverable failures pause 100 ms after
        // attempt 1 and 200 ms after attempt 2, and a third failure is rethrown.
        var attempt = 0
        while (attempt < retries) {
            attempt++
            try {
                // A null result returns at once; only a thrown exception leads to another attempt.
                return block()
            } catch (e: Throwable) {
                if (attempt == retries || !isRecoverable(e)) {
                    LOGGER.error(
                        when {
                            isRecoverable(e) -> "Final ContentProvider error after retries"
                            else -> "Non-recoverable ContentProvider error"
                        },
                        e
                    )
                    throw e
                }
                LOGGER.error(
                    "Recoverable ContentProvider error, retrying... [$attempt/$retries]: ${e.message}"
                )
                delay(delay * attempt)
            }
        }
        // Reached only when retries is zero or negative, since each pass of the loop either
        // returns or throws on the final attempt.
        return null
    }

    companion object {
        private val LOGGER = Logger.create("SafeContentProviderWrapper")
    }
}
