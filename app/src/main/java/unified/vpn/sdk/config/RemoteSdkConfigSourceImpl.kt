/*
 * Declares a RemoteSdkConfigSource that only holds Gson, the carrier dependency holder, the event
 * bus and key-value storage as public properties.
 */
package unified.vpn.sdk.config

import com.google.gson.Gson
import unified.vpn.sdk.CarrierDepsHolder
import unified.vpn.sdk.EventBus
import unified.vpn.sdk.KeyValueStorage
import unified.vpn.sdk.RemoteSdkConfigSource

class RemoteSdkConfigSourceImpl(
    val gson: Gson,
    val carrierDepsHolder: CarrierDepsHolder,
    val eventBus: EventBus,
    val keyValueStorage: KeyValueStorage,
) : RemoteSdkConfigSource
