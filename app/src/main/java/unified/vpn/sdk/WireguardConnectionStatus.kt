/*
 * Immutable, parcelable WireGuard connection status. Its success and failure IP lists, protocol,
 * session and attempt identifiers default to empty values or ConnectionAttemptId.NULL, and both
 * overrides return a new object or this one instead of changing fields.
 */
package unified.vpn.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WireguardConnectionStatus(
    override val successInfo: List<IpsInfo> = emptyList(),
    override val failInfo: List<IpsInfo> = emptyList(),
    override val protocol: String = "",
    override val sessionId: String = "",
    override val protocolVersion: String = "",
    override val connectionAttemptId: ConnectionAttemptId = ConnectionAttemptId.NULL,
) : ConnectionStatus(), Parcelable {
    override fun cloneWith(other: ConnectionStatus): ConnectionStatus {
        // When protocol and session id both match other, the result is a fresh copy of this
        // object's own values, not other's; any mismatch returns this unchanged.
        if (protocol == other.protocol && sessionId == other.sessionId) {
            return WireguardConnectionStatus(
                successInfo,
                failInfo,
                protocol,
                sessionId,
                protocolVersion,
                connectionAttemptId
            )
        }
        return this
    }

    override fun with(connectionAttemptId: ConnectionAttemptId): ConnectionStatus {
        // Copies every field but swaps in the given attempt id.
        return WireguardConnectionStatus(
            successInfo,
            failInfo,
            protocol,
            sessionId,
            protocolVersion,
            connectionAttemptId
        )
    }
}
