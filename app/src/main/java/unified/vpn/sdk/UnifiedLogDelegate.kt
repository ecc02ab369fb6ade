/*
 * Defines log delegates with a settable threshold. HydraLogDelegate filters by priority, prints to
 * android.util.Log and keeps the threshold in KeyValueStorage so it survives restarts.
 * SafeExternalLogDelegate forwards every call to another delegate and swallows whatever that
 * delegate throws.
 */
package unified.vpn.sdk

import android.util.Log
import com.google.gson.Gson
import java.io.File

/** A log delegate whose lowest logged priority can be set. */
abstract class UnifiedLogDelegate : LogDelegate {
    abstract fun setLogLevel(priority: Int)
}

/** Writes messages at or above the level to Android's log; the level is kept in the KeyValueStorage. */
class HydraLogDelegate(private val gson: Gson, private val storeHelper: KeyValueStorage) : UnifiedLogDelegate() {
    /**
     * Read on every log call and written by setLogLevel, possibly from other threads. It starts
     * from the stored value and defaults to VERBOSE, so everything is logged until a level is set.
     */
    @Volatile
    private var level = storeHelper.getLong(KEY_LOG_LEVEL, Log.VERBOSE.toLong()).toInt()

    override fun setLogLevel(priority: Int) {
        level = priority
        storeHelper.edit().putLong(KEY_LOG_LEVEL, priority.toLong()).apply()
    }

    override fun log(priority: Int, error: Throwable?, tag: String, message: String, vararg args: Any?) {
        if (priority < level) return
        // Formatting runs only when there are arguments. A format that doesn't match them falls
        // back to the raw message instead of throwing.
        val text = if (args.isEmpty()) message else runCatching { String.format(message, *args) }.getOrDefault(message)
        Log.println(priority, tag, if (error == null) text else text + "\n" + Log.getStackTraceString(error))
    }

    override fun getLogDump(rootDir: File): File? = null

    companion object {
        const val KEY_LOG_LEVEL = "unified.vpn.sdk.log.level"
    }
}

/** Guards the SDK against a delegate that throws. */
class SafeExternalLogDelegate(private val delegate: UnifiedLogDelegate) : UnifiedLogDelegate() {
    override fun setLogLevel(priority: Int) {
        runCatching { delegate.setLogLevel(priority) }
    }

    override fun log(priority: Int, error: Throwable?, tag: String, message: String, vararg args: Any?) {
        runCatching { delegate.log(priority, error, tag, message, *args) }
    }

    override fun getLogDump(rootDir: File): File? = runCatching { delegate.getLogDump(rootDir) }.getOrNull()
}
