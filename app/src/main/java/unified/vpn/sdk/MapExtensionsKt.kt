/*
 * Converts between string maps and Android Bundles.
 */
package unified.vpn.sdk

import android.os.Bundle

fun Map<String, String>.toBundle(): Bundle {
    return Bundle().also {
        keys.forEach { key ->
            it.putString(key, get(key))
        }
    }
}

@Suppress("unused")
fun Bundle.toMap(): Map<String, String> {
    return buildMap<String, String> {
        for (key in keySet()) {
            // getString gives null for values that are not strings, so those keys are skipped.
            put(key!!, getString(key) ?: continue)
        }
    }
}
