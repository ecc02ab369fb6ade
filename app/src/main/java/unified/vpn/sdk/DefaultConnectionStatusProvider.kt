/*
 * Reports VPN connection state: status is passed straight through from the remote VPN, while
 * connection info is rebuilt from the last stored credentials. A SwitcherParametersReader parses
 * those credentials into the location, transport, carrier id and probe user, and the server list
 * supplies the country. If fetching the credentials fails or yields null, the info is null.
 */
package unified.vpn.sdk

import com.google.gson.Gson

class DefaultConnectionStatusProvider(
    private val remoteVpn: RemoteVpnSuspend,
    private val gson: Gson
) : ConnectionStatusProvider {

    override suspend fun getConnectionStatus(): ConnectionStatus? {
        return remoteVpn.getConnectionStatus()
    }

    override suspend fun getConnectionInfo(): SdkConnectionInfo? {
        val lastCredentials = runCatching { remoteVpn.getLastCredentials() }.getOrNull() ?: return null
        val reader = SwitcherParametersReader(gson)
        val startConfig = reader.startConfigFromResponse(lastCredentials)
        val country = resolveCountry(reader, lastCredentials)
        val probeUser = startConfig.sessionConfig.extras["probe_user"] ?: ""
        return SdkConnectionInfo(
            location = startConfig.sessionConfig.location,
            transport = startConfig.sessionConfig.transport,
            country = country,
            carrierId = startConfig.clientInfo.carrierId,
            extra = mutableMapOf("user" to probeUser)
        )
    }

    fun resolveCountry(
        reader: SwitcherParametersReader,
        response: CredentialsResponse
    ): String {
        var country = ""
        val servers = reader.credentialsFromResponse(response)?.servers.orEmpty()
        // Each server overwrites the country, so the last one wins. For servers [US, DE] this
        // gives "DE", and an empty list gives "".
        servers.forEach { server ->
            country = server.country
        }
        return country
    }

}
