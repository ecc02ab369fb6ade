/*
 * Gson model for the same three JSON keys, holding entity types in nullable public lists that
 * callers must null-check.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

internal data class AvailableLocationsEntity(

    @SerializedName("locations")
    val locations: List<LocationEntity>?,

    @SerializedName("dns_servers")
    val dnsServers: List<DnsServerEntity>?,

    @SerializedName("profiles")
    val profiles: List<LocationProfileEntity>?,

)
