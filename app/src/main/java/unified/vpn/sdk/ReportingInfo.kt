/*
 * Holds the tracking parameters, domain map and optional error for a connection-start report.
 */
package unified.vpn.sdk

internal data class ReportingInfo(
    val trackingData: Map<String, String>,
    val domainMap: Map<String, String>,
    val exception: Exception?
)
