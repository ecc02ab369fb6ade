/*
 * Declares the reporting URL providers as constructor-only types that just hold their dependencies
 * as public properties. TelemetryUrlProvider holds stored report URLs, the connection observer and
 * the event bus along with a list of the other providers.
 */
package unified.vpn.sdk.analytics

import com.google.gson.Gson
import unified.vpn.sdk.ConnectionObserver
import unified.vpn.sdk.EventBus
import unified.vpn.sdk.ReportUrlPrefs
import unified.vpn.sdk.ReportUrlProvider
import unified.vpn.sdk.ResourceReader
import unified.vpn.sdk.UnifiedSdkConfigSource
import unified.vpn.sdk.config.RemoteSdkConfigSourceImpl

/**
 * Has no members, so it only gives the providers one common type for that list.
 */
interface BaseReportingUrlProvider

class PrefsConfigUrlProvider(val configSource: UnifiedSdkConfigSource) : BaseReportingUrlProvider

class ConfigApiUrlProvider(val gson: Gson, val configSource: RemoteSdkConfigSourceImpl) : BaseReportingUrlProvider

class ResourceUrlProvider(val gson: Gson, val resourceReader: ResourceReader) : BaseReportingUrlProvider

class TelemetryUrlProvider(
    val reportUrlPrefs: ReportUrlPrefs,
    val connectionObserver: ConnectionObserver,
    val providers: List<BaseReportingUrlProvider>,
    val eventBus: EventBus,
) : ReportUrlProvider
