/*
 * Names an event via EventBase and exposes the given string map as its tracking bundle.
 */
package unified.vpn.sdk

internal class BackendEvent(
    eventName: String,
    override val trackingBundle: Map<String, String>,
) :
    EventBase(eventName)
