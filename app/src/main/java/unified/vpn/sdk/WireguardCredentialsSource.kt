/*
 * Turns WireGuard credentials from the carrier backend into a CredentialsResponse for the switcher
 * transport. load builds a WIREGUARD credentials request from the session config, fetches
 * credentials from the backend and passes them to createCredentialsResponse. That method
 * serialises the keys, access token, servers, bridge nodes and WireGuard option to JSON, then runs
 * a named config patcher over the JSON if one is created. Dependencies are looked up through
 * DepsLocator at construction, and get and preload do no work.
 */
package unified.vpn.sdk

import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class WireguardCredentialsSource(
    private val context: Context,
    clientInfo: ClientInfo
) : SwitcherTransportCredentialsSource {
    /**
     * Resolved as a property initialiser, which runs before the init block below because of
     * declaration order.
     */
    private val gson: Gson = DepsLocator.instance().provide(Gson::class.java)
    private val backend: CarrierBackend
    private val accessTokenRepository: AccessTokenRepository
    private val switcherParametersReader: SwitcherParametersReader
    fun createCredentialsResponse(
        client: ClientInfo,
        config: SessionConfig,
        wireGuardCredentials: PartnerApiCredentials,
    ): CredentialsResponse {
        // Each backend server keeps only its address and country code in the config.
        val wireGuardConfigServers = wireGuardCredentials.servers.map {
            WireguardConfigServer(
                address = it.address,
                countryCode = it.country,
            )
        }
        // Switch parameters are read from the raw credentials, with null passed as the last
        // argument.
        val switchParams = switcherParametersReader.getResponse(
            wireGuardCredentials,
            config,
            client,
            null
        )
        // Declared var because a patcher may replace it below. The credentials' username is
        // written as privateKey and password as publicKey, and the access token is read at this
        // moment.
        var configJson = gson.toJson(
            WireguardConfigData(
                privateKey = wireGuardCredentials.username,
                publicKey = wireGuardCredentials.password,
                serviceToken = accessTokenRepository.accessToken,
                servers = wireGuardConfigServers,
                config.personalBridgeNodes,
                config.getWireguardOption(),
            )
        )
        val jsonPatchHelper = JsonPatchHelper(configJson)

        val configPatcherName = switcherParametersReader.getConfigPatcher(config)
        // createPatcher may return null, in which case configJson stays the unpatched Gson output.
        val configPatcher = ConfigPatcher.createPatcher(context, configPatcherName)
        configPatcher?.apply {
            patch(
                helper = jsonPatchHelper,
                credentials = wireGuardCredentials,
                sessionConfig = config
            )
            // The patcher edits the helper in place, so the patched JSON is read back only after
            // patch returns.
            configJson = jsonPatchHelper.patched
        }

        // Only fields used by WireGuard are filled: socks5 and st params are empty maps, host and
        // port strings are blank, and the timeout is 60 s, which is 60000 ms.
        return CredentialsResponse(
            appPolicy = config.appPolicy,
            socks5Params = emptyMap(),
            vpnParams = config.vpnParams,
            config = configJson,
            timeout = TimeUnit.SECONDS.toMillis(60).toInt(),
            switchParams = switchParams,
            stParams = emptyMap(),
            vpnHost = "",
            httpPort = "",
            securePort = "",
            authPort = "",
            fallbackType = config.reason,
            isConnectAfterInit = config.isConnectAfterInit(),
            protocol = "wireguard",
        )
    }

    override suspend fun get(request: VpnSessionRequest): Result<CredentialsResponse?> {
        // Always a successful null, so credentials are produced only through load.
        return Result.success(null)
    }

    override suspend fun preload(request: VpnSessionRequest) {
    }

    override suspend fun load(
        client: ClientInfo,
        apiAuthData: MultiConfigHolder?,
        extras: Map<String, String>,
        connectionAttemptId: ConnectionAttemptId,
        credentialsRequest: VpnCredentialsRequest,
        config: SessionConfig,
        forceFallback: Boolean
    ): Result<CredentialsResponse> {
        // Any Throwable from building the request, the backend call or the patcher is returned as
        // Result.failure instead of propagating.
        return try {
            val built = CredentialsRequest.Builder()
                .withConnectionType(ConnectionType.WIREGUARD)
                .withLocation(config.location, config.locationProxy)
                .withLocationProfile(config.locationProfile)
                .withExtras(extras)
                .withCustomDns(config.nodeCustomDns)
                .withUserDns(config.nodeUserDns)
                .build()

            val creds = backend.credentials(config.apiAnalyticsExtrasBundle, built)
            val response = createCredentialsResponse(client, config, creds)
            Result.success(response)
        } catch (th: Throwable) {
            Result.failure(th)
        }
    }

    init {
        // The backend and the token repository are provided with the client info under the key
        // "client", while the switcher reader gets no parameters.
        val params: MutableMap<String, Any> = HashMap<String, Any>().apply {
            put("client", clientInfo)
        }
        backend = DepsLocator.instance().provide(CarrierBackend::class.java, params)
        accessTokenRepository =
            DepsLocator.instance().provide(AccessTokenRepository::class.java, params)
        switcherParametersReader =
            DepsLocator.instance().provide(SwitcherParametersReader::class.java)
    }
}
