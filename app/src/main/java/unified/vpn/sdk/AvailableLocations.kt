/*
 * Holds the locations, DNS servers and profiles that Gson reads from the "locations",
 * "dns_servers" and "profiles" keys. Each getter turns a missing or null list into an empty one.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

data class AvailableLocations(

    @SerializedName("locations")
    private val locations: List<Location>?,

    @SerializedName("dns_servers")
    private val dnsServers: List<DnsServer>?,

    @SerializedName("profiles")
    private val profiles: List<LocationProfile>?,

) {
    fun getLocations(): List<Location> = locations.orEmpty()

    fun getDnsServers(): List<DnsServer> = dnsServers.orEmpty()

    fun getProfiles(): List<LocationProfile> = profiles.orEmpty()
}
