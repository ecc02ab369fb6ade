/*
 * Wraps a platform SharedPreferences so each read runs as a task on one single-thread executor
 * while the calling thread blocks on the result. If the task or the wait throws, the read falls
 * back to the caller's default, to false, or to an empty map. Writes go through AsyncEditor, which
 * forwards every change to the wrapped editor and returns itself for chaining. Instances come only
 * from newInstance, which opens the named file on a separate short-lived executor before wrapping
 * it.
 */
package unified.vpn.sdk

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal class AsyncSharedPreferences private constructor(
    private val sharedPreferences: SharedPreferences,
) : SharedPreferences {

    /**
     * Every read of this instance shares this one thread, so reads run one at a time in the order
     * they were submitted.
     */
    private val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    override fun contains(key: String): Boolean {
        return try {
            // get() blocks until the task ends; an exception inside the task, or an interrupt
            // while waiting, reaches the catch.
            executor.submit(Callable { sharedPreferences.contains(key) }).get()
        } catch (e: Exception) {
            // A failed lookup reports the key as absent.
            false
        }
    }

    override fun edit(): SharedPreferences.Editor {
        // The platform editor is created on the calling thread, not the executor, and its put and
        // apply calls run there too.
        return AsyncEditor(sharedPreferences.edit())
    }

    override fun getAll(): Map<String, *> {
        return try {
            executor.submit(Callable { sharedPreferences.all }).get()
        } catch (e: Exception) {
            // Callers get no entries instead of an exception.
            emptyMap<String, Any?>()
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return try {
            executor.submit(Callable { sharedPreferences.getBoolean(key, defValue) }).get()
        } catch (exception: Exception) {
            // Like the other typed getters, any failure yields the caller's default, the same
            // value a missing key gives.
            defValue
        }
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return try {
            executor.submit(Callable { sharedPreferences.getFloat(key, defValue) }).get()
        } catch (exception: Exception) {
            defValue
        }
    }

    override fun getInt(key: String, defValue: Int): Int {
        return try {
            executor.submit(Callable { sharedPreferences.getInt(key, defValue) }).get()
        } catch (exception: Exception) {
            defValue
        }
    }

    override fun getLong(key: String, defValue: Long): Long {
        return try {
            executor.submit(Callable { sharedPreferences.getLong(key, defValue) }).get()
        } catch (exception: Exception) {
            defValue
        }
    }

    override fun getString(key: String, defValue: String?): String? {
        return try {
            executor.submit(Callable { sharedPreferences.getString(key, defValue) }).get()
        } catch (exception: Exception) {
            defValue
        }
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return try {
            executor
                .submit(
                    Callable { sharedPreferences.getStringSet(key, defValues) },
                ).get()
        } catch (exception: Exception) {
            defValues
        }
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) {
        // Listener registration bypasses the executor and acts on the wrapped preferences
        // directly.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Every mutator forwards to the inner editor and returns this wrapper rather than the inner
     * editor's result, so a chain such as edit().putInt(a, 1).remove(b).apply() stays on
     * AsyncEditor.
     */
    internal class AsyncEditor(
        private val editor: SharedPreferences.Editor,
    ) : SharedPreferences.Editor {
        override fun apply() {
            // The platform apply updates memory at once and writes the file in the background
            // without a result.
            editor.apply()
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        /**
         * Writes go through apply(), which queues them without a result, so true is returned once
         * they are queued.
         */
        override fun commit(): Boolean {
            apply()
            return true
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            editor.putBoolean(key, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            editor.putFloat(key, value)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            editor.putInt(key, value)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            editor.putLong(key, value)
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            editor.putString(key, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?,
        ): SharedPreferences.Editor {
            editor.putStringSet(key, values)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(key)
            return this
        }
    }

    companion object {
        /**
         * Lets Java call AsyncSharedPreferences.newInstance(context, name) without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            name: String,
        ): AsyncSharedPreferences {
            // Opening runs on its own single-thread executor, shut down when get() is done; get()
            // blocks until the file is open. Any failure is rethrown wrapped in RuntimeException.
            val opener = Executors.newSingleThreadScheduledExecutor()
            try {
                return opener.submit(Callable { openPreferences(context, name) }).get()
            } catch (exception: Exception) {
                throw RuntimeException(exception)
            } finally {
                opener.shutdown()
            }
        }

        /**
         * Runs on the opener thread; MODE_PRIVATE limits the file to the calling app's user ID.
         */
        private fun openPreferences(context: Context, name: String): AsyncSharedPreferences {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).let {
                AsyncSharedPreferences(it)
            }
        }
    }
}
