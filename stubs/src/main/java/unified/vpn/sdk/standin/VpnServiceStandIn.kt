// Stand-in for the VPN service of the app's VPN process (the tunnel is a device this build can't
// have): a plain Service whose binder answers the SDK's own RemoteVpnControl. Start walks the states
// to CONNECTED, taking the session's credentials from the SDK's WireguardCredentialsSource (the
// partner backend) when the request carries none; stop returns to IDLE; traffic is zero (no tunnel);
// the daemon's notification message is shown as the service's foreground notification.
package unified.vpn.sdk.standin

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.runBlocking
import unified.vpn.sdk.ConnectionAttemptId
import unified.vpn.sdk.ConnectionStatus
import unified.vpn.sdk.CredentialsResponse
import unified.vpn.sdk.RemoteVpnControl
import unified.vpn.sdk.TrafficStats
import unified.vpn.sdk.VpnCredentialsRequest
import unified.vpn.sdk.VpnCredentialsSerializer
import unified.vpn.sdk.VpnException
import unified.vpn.sdk.VpnSessionRequest
import unified.vpn.sdk.VpnState
import unified.vpn.sdk.WireguardConnectionStatus
import unified.vpn.sdk.WireguardCredentialsSource

class VpnServiceStandIn : Service() {
    private val binder = ControlBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    inner class ControlBinder : Binder(), RemoteVpnControl {
        private val gson = Gson()
        @Volatile private var state = VpnState.IDLE
        @Volatile private var listener: RemoteVpnControl.Listener? = null
        @Volatile private var lastCredentials: CredentialsResponse? = null
        @Volatile private var sessionId = ""
        @Volatile private var startTimestamp = 0L

        override fun getState() = state
        override fun getTrafficStats() = TrafficStats(0, 0)
        override fun getStartVpnTimestamp() = startTimestamp
        override fun getLastCredentials() = lastCredentials
        override fun getConnectionStatus(): ConnectionStatus? =
            sessionId.takeIf { it.isNotEmpty() }?.let { WireguardConnectionStatus(protocol = "wireguard", sessionId = it) }

        override fun setListener(listener: RemoteVpnControl.Listener?) {
            this.listener = listener
        }

        @Synchronized
        override fun startVpn(bundle: Bundle) = connect(bundle)

        @Synchronized
        override fun restartVpn(bundle: Bundle) = connect(bundle)

        @Synchronized
        override fun updateConfig(bundle: Bundle) {
            lastCredentials = credentials(request(bundle))
        }

        @Synchronized
        override fun stop(sessionId: String) {
            if (state == VpnState.IDLE) return
            report(VpnState.DISCONNECTING, null)
            this.sessionId = ""
            startTimestamp = 0L
            report(VpnState.IDLE, null)
        }

        override fun sendMessageToDaemon(code: Int, args: Bundle) {
            if (code != RemoteVpnControl.MSG_NOTIFICATION) return
            @Suppress("DEPRECATION")
            val notification = args.getParcelable<Notification>("arg:notification")
            if (notification == null) stopForeground(STOP_FOREGROUND_REMOVE) else startForeground(NOTIFICATION_ID, notification)
        }

        private fun connect(bundle: Bundle) {
            report(VpnState.CONNECTING_CREDENTIALS, null)
            lastCredentials = try {
                credentials(request(bundle))
            } catch (e: Exception) {
                report(VpnState.ERROR, e)
                throw VpnException.cast(e)
            }
            report(VpnState.CONNECTING_VPN, null)
            sessionId = UUID.randomUUID().toString()
            startTimestamp = System.currentTimeMillis()
            report(VpnState.CONNECTED, null)
            listener?.onTrafficUpdate(0, 0)
        }

        private fun report(state: VpnState, error: Throwable?) {
            this.state = state
            listener?.onStateChanged(state, error)
        }

        private fun request(bundle: Bundle): VpnSessionRequest =
            gson.fromJson(bundle.getString(VpnCredentialsSerializer.KEY_SESSION_REQUEST), VpnSessionRequest::class.java)

        private fun credentials(request: VpnSessionRequest): CredentialsResponse {
            val source = WireguardCredentialsSource(this@VpnServiceStandIn, request.clientInfo)
            val config = request.sessionConfig
            val credentials = request.credentials ?: return runBlocking {
                source.load(request.clientInfo, null, config.extras, ConnectionAttemptId.NULL, VpnCredentialsRequest(), config, false)
            }.getOrThrow()
            return source.createCredentialsResponse(request.clientInfo, config, credentials)
        }
    }

    companion object {
        const val NOTIFICATION_ID = 3333
    }
}
