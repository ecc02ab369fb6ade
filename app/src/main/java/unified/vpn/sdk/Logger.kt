/*
 * Tagged logging front end: each instance, made only through create, keeps just a tag and passes
 * every call with its Android priority to one delegate shared by all instances. setLogDelegate
 * swaps that delegate for every Logger at once, and until it is called, messages are dropped and
 * getLogDump returns null. Overloads without a Throwable pass null, and those taking only a
 * Throwable log an empty message.
 */
package unified.vpn.sdk

import android.util.Log
import java.io.File

internal class Logger private constructor(private val tag: String) {

    fun error(s: String, vararg params: Any?) {
        error(null, s, *params)
    }

    fun error(e: Throwable) {
        error(e, "")
    }

    fun error(
        e: Throwable?,
        message: String,
        vararg params: Any?
    ) = logDelegate.log(Log.ERROR, e, tag, message, *params)

    fun warning(s: String, vararg params: Any?) {
        warning(null, s, *params)
    }

    fun warning(e: Throwable) {
        warning(e, "")
    }

    fun warning(
        e: Throwable?,
        s: String,
        vararg params: Any?
    ) = logDelegate.log(Log.WARN, e, tag, s, *params)

    fun info(s: String, vararg params: Any?) {
        info(null, s, *params)
    }

    fun info(
        e: Throwable?,
        s: String,
        vararg params: Any?
    ) = logDelegate.log(Log.INFO, e, tag, s, *params)

    fun debug(s: String, vararg params: Any?) {
        debug(null, s, *params)
    }

    fun debug(
        e: Throwable?,
        s: String,
        vararg params: Any?
    ) = logDelegate.log(Log.DEBUG, e, tag, s, *params)

    fun verbose(
        s: String,
        vararg params: Any?
    ) = verbose(null, s, *params)

    fun verbose(
        e: Throwable?,
        s: String,
        vararg params: Any?
    ) = logDelegate.log(Log.VERBOSE, e, tag, s, *params)

    fun getLogDump(rootDir: File): File? {
        return logDelegate.getLogDump(rootDir)
    }

    companion object {

        /**
         * Read at each call rather than stored per instance, so a later setLogDelegate also
         * redirects Loggers created earlier.
         */
        private var logDelegate: LogDelegate = LogDelegate.EMPTY_DELEGATE

        @JvmStatic
        fun create(tag: String): Logger = Logger(tag)

        @JvmStatic
        fun setLogDelegate(logDelegate: LogDelegate) {
            Logger.logDelegate = logDelegate
        }
    }
}
