/*
 * Declares a UrlRotatorFactory that only holds, as public properties, the stored report URLs,
 * Gson, the resource reader and both config sources.
 */
package unified.vpn.sdk.api

import com.google.gson.Gson
import unified.vpn.sdk.ReportUrlPrefs
import unified.vpn.sdk.ResourceReader
import unified.vpn.sdk.UnifiedSdkConfigSource
import unified.vpn.sdk.UrlRotatorFactory
import unified.vpn.sdk.config.RemoteSdkConfigSourceImpl

class DefaultUrlRotatorFactory(
    val reportUrlPrefs: ReportUrlPrefs,
    val gson: Gson,
    val resourceReader: ResourceReader,
    val unifiedSdkConfigSource: UnifiedSdkConfigSource,
    val configSource: RemoteSdkConfigSourceImpl,
) : UrlRotatorFactory
