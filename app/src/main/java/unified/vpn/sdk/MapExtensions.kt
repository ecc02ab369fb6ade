/*
 * Static helpers for string maps that never store a null value, callable from Java through
 * @JvmStatic.
 */
package unified.vpn.sdk

interface MapExtensions {

    companion object {

        @JvmStatic
        fun putIfAbsent(
            map: MutableMap<String, String>,
            key: String,
            value: String?
        ) {
            // Keeps the first value for a key: a later call with that key leaves the map
            // unchanged.
            if (value != null && !map.containsKey(key)) {
                map[key] = value
            }
        }

        @JvmStatic
        fun putNotNull(
            map: MutableMap<String, String>,
            key: String?,
            value: String?
        ) {
            // Unlike putIfAbsent, this overwrites an existing entry.
            if (key != null && value != null) {
                map[key] = value
            }
        }
    }
}
