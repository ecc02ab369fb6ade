/*
 * Gson-mapped location record whose getters turn any missing field into an empty string or an
 * empty LocationLabel, so callers never handle null.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("status")
    private val status: String?,
    @SerializedName("labels")
    private val labels: LocationLabel?
) {

    fun getDescription(): String = description ?: ""
    fun getLabels(): LocationLabel = labels ?: LocationLabel()
    fun getName(): String = name ?: ""
    fun getStatus(): String = status ?: ""

    companion object {
        /**
         * Shared constant with an empty name and description and status "OK", built from the same
         * constructor as parsed locations.
         */
        @JvmStatic
        val OPTIMAL = Location("", "", "OK", LocationLabel())
    }
}
