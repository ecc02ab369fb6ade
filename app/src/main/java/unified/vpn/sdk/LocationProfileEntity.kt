/*
 * Internal Gson mapping of a profile whose labels use ProfileLabelEntity, with nullable fields and
 * no defaults.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

internal data class LocationProfileEntity(
    @SerializedName("name")
    val name: String?,
    @SerializedName("labels")
    val labels: ProfileLabelEntity?
)
