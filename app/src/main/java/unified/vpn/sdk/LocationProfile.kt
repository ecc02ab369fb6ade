/*
 * Gson-mapped profile with a name and labels; a missing value reads back as an empty string or as
 * ProfileLabel("").
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

data class LocationProfile(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("labels")
    private val labels: ProfileLabel?
) {
    fun getLabels(): ProfileLabel = labels ?: ProfileLabel("")
    fun getName(): String = name ?: ""
}
