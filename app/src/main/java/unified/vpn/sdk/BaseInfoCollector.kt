/*
 * Base for collectors that write values into a Bundle in collectInfo. The putIfMissing helpers
 * keep any entry already present, so the first value written for a key wins.
 */
package unified.vpn.sdk

import android.content.Context
import android.os.Bundle
import kotlin.jvm.JvmField

abstract class BaseInfoCollector {
    abstract fun collectInfo(context: Context, out: Bundle)
    /**
     * A key already present is left alone, even if it holds a different type.
     */
    fun putIfMissing(bundle: Bundle, key: String, value: Long) {
        if (!bundle.containsKey(key)) {
            bundle.putLong(key, value)
        }
    }

    fun putIfMissing(bundle: Bundle, key: String, value: String) {
        if (!bundle.containsKey(key)) {
            bundle.putString(key, value)
        }
    }

    companion object {
        @JvmField
        internal val LOGGER: Logger = Logger.create("InfoCollector")
    }
}
