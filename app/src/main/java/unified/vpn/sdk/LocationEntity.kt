/*
 * Internal Gson mapping with the same JSON keys as Location, but its nullable fields are public
 * and get no empty defaults.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

internal data class LocationEntity(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("labels")
    val labels: LocationLabel?
)
