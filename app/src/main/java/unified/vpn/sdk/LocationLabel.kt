/*
 * Country, subdivision and city labels parsed by Gson; each is null unless given and reads back as
 * an empty string when absent.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

data class LocationLabel(
    @SerializedName("country")
    private val country: String? = null,
    @SerializedName("subdivision")
    private val subdivision: String? = null,
    @SerializedName("city")
    private val city: String? = null
) {
    fun getCity(): String = city ?: ""
    fun getCountry(): String = country ?: ""
    fun getSubdivision(): String = subdivision ?: ""
}
