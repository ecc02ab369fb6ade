/*
 * Holds the list of ids that Gson reads from the "ids" JSON field.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

data class SectionMeta(
    @SerializedName("ids")
    val ids: List<String>
)
