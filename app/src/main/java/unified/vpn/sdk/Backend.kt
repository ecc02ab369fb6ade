/*
 * Connects the SDK to the partner backend over HTTP. SdkNetworkLayer turns a request type, URL and
 * parameter map into an OkHttp call, and either streams the body to a callback or returns it as a
 * String from a suspending call. CarrierBackend, the PartnerApi built by PartnerApiFactory and
 * PartnerWireguardApi all use that suspending call and parse the String with Gson. CarrierBackend
 * adds the carrier id and, for authorized calls, the stored access token, and it updates that
 * token on login and logout. The WireGuard API and the carrier backend share only ReportUrlPrefs,
 * which CarrierBackendFactory fills with the carrier's base URL.
 */
package unified.vpn.sdk

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Each operation comes with and without an analyticsExtras Bundle. Results arrive through Callback
 * or CompletableCallback instead of return values, except in the synchronous isLoggedIn() and
 * getAccessToken().
 */
interface Backend {
    fun isLoggedIn(): Boolean
    fun currentUser(analyticsExtras: Bundle, callback: Callback<User?>)
    fun currentUser(callback: Callback<User?>)
    fun deletePurchase(purchaseId: Int, analyticsExtras: Bundle, callback: CompletableCallback)
    fun deletePurchase(purchaseId: Int, callback: CompletableCallback)
    fun getAccessToken(): String
    fun getAccessToken(callback: Callback<String?>)
    fun isLoggedIn(callback: Callback<Boolean>)
    fun listenIsLoggedIn(callback: Callback<Boolean?>): ObservableSubscription
    fun locations(connectionType: ConnectionType, analyticsExtras: Bundle, callback: Callback<AvailableLocations?>)
    fun locations(connectionType: ConnectionType, callback: Callback<AvailableLocations?>)
    fun login(auth: AuthMethod, extras: Bundle, analyticsExtras: Bundle, callback: Callback<User?>)
    fun login(auth: AuthMethod, extras: Bundle, callback: Callback<User?>)
    fun login(auth: AuthMethod, callback: Callback<User?>)
    fun logout(analyticsExtras: Bundle, callback: CompletableCallback)
    fun logout(callback: CompletableCallback)
    fun purchase(rawJson: String, analyticsExtras: Bundle, callback: CompletableCallback)
    fun purchase(rawJson: String, type: String, analyticsExtras: Bundle, callback: CompletableCallback)
    fun purchase(rawJson: String, type: String, callback: CompletableCallback)
    fun purchase(rawJson: String, callback: CompletableCallback)
    fun remainingTraffic(analyticsExtras: Bundle, callback: Callback<RemainingTraffic?>)
    fun remainingTraffic(callback: Callback<RemainingTraffic?>)
}

/** HTTP over OkHttp: GET and DELETE send their params in the query, POST as a form. */
class SdkNetworkLayer(context: Context, configurer: HttpClientConfigurer, private val vpnRouter: VpnRouter) {
    enum class RequestType { GET, POST, DELETE }

    /**
     * The configurer gets the builder before build(), so whatever it sets applies to every call
     * made through this one client.
     */
    private val client: OkHttpClient = OkHttpClient.Builder().also { configurer.configure(it) }.build()

    private fun newCall(type: RequestType, url: String, params: Map<String, String>?, headers: Map<String, String>): Call {
        val builder = Request.Builder()
        // header() replaces any earlier value of the same name, so each map entry yields exactly
        // one header.
        headers.forEach { (name, value) -> builder.header(name, value) }
        if (type == RequestType.POST) {
            // A null params map becomes an empty form, so a POST always carries a body, even one
            // with no fields.
            val form = FormBody.Builder().also { body -> params.orEmpty().forEach { body.add(it.key, it.value) } }.build()
            builder.url(url).post(form)
        } else {
            // toHttpUrl throws IllegalArgumentException for a malformed URL, synchronously and
            // before any call is made. The params are appended after any query already in the URL.
            val httpUrl = url.toHttpUrl().newBuilder().also { u -> params.orEmpty().forEach { u.addQueryParameter(it.key, it.value) } }.build()
            // Passing a null body is accepted by OkHttp for both GET and DELETE, so both requests
            // are sent without a body.
            builder.url(httpUrl).method(type.name, null)
        }
        return client.newCall(builder.build())
    }

    /**
     * string() reads and closes the whole body, so this can run only once per response. A missing
     * body gives an empty message, and the HTTP code is kept on the exception.
     */
    private fun failureOf(response: Response): VpnException =
        PartnerApiException(response.code, response.body?.string().orEmpty())

    /** Hands the body stream of a 2xx answer to callback; any other answer or no answer is a failure. */
    fun genericRequestStream(type: RequestType, url: String, params: Map<String, String>?, headers: Map<String, String>, callback: ApiCallback<CallbackDataStream>) {
        // enqueue runs the request on OkHttp's dispatcher threads, so callback methods are invoked
        // there and never on the caller's thread.
        newCall(type, url, params, headers).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) = callback.failure(NetworkRelatedException(e.toString(), e))

            override fun onResponse(call: Call, response: Response) {
                // On success the response is not closed here, because closing it would end the
                // byte stream; whoever receives the CallbackDataStream owns closing it. On
                // failure, use closes the response after its body is read into the exception.
                if (response.isSuccessful) callback.success(CallbackDataStream(response.body!!.byteStream()))
                else response.use { callback.failure(failureOf(it)) }
            }
        })
    }

    /** The body of a 2xx answer; throws PartnerApiException for another code, NetworkRelatedException when unreachable. */
    suspend fun call(type: RequestType, url: String, params: Map<String, String>): String = suspendCancellableCoroutine { cont ->
        val call = newCall(type, url, params, emptyMap())
        // Cancelling the coroutine cancels the OkHttp call. A resume that arrives after
        // cancellation is ignored by the cancellable continuation.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) =
                cont.resumeWith(Result.failure(NetworkRelatedException(e.toString(), e)))

            override fun onResponse(call: Call, response: Response) = response.use {
                // Exactly one resume happens per call. A non-2xx answer fails with
                // PartnerApiException carrying its code; a 404, for example, later shows up in
                // CarrierBackend's tracked result as "404".
                cont.resumeWith(if (it.isSuccessful) Result.success(it.body?.string().orEmpty()) else Result.failure(failureOf(it)))
            }
        })
    }
}

/**
 * Ignores params. Because provide calls a factory only when no singleton is registered, each such
 * call builds a fresh layer with its own OkHttpClient.
 */
class SdkNetworkLayerFactory(private val context: Context) : DepsLocator.Factory<SdkNetworkLayer> {
    override fun create(params: Map<String, Any>) = SdkNetworkLayer(
        context, DepsLocator.instance().provide(HttpClientConfigurer::class.java), VpnRouter.EMPTY
    )
}

/** The partner backend's user API for one carrier (/user/...). */
class CarrierBackend(
    private val clientInfo: ClientInfo,
    private val networkLayer: SdkNetworkLayer,
    private val accessTokenRepository: AccessTokenRepository,
    private val gson: Gson,
) {
    /** Calls the backend and reports the call, with its analytics extras, as a BackendEvent through the tracker. */
    private suspend fun request(type: SdkNetworkLayer.RequestType, path: String, analyticsExtras: Bundle, params: Map<String, String> = emptyMap(), authorized: Boolean = true): String {
        // carrier_id goes on every call. The access token is added only when authorized is true,
        // and among these callers only login turns it off.
        val all = mutableMapOf("carrier_id" to clientInfo.carrierId)
        if (authorized) all["access_token"] = accessTokenRepository.accessToken
        // Caller params are added after carrier_id and access_token, so on a key clash the
        // caller's value wins. A trailing slash on baseUrl is trimmed so the path's leading slash
        // is not doubled: a base ending in /api/ plus /user/login gives .../api/user/login.
        val result = runCatching { networkLayer.call(type, clientInfo.baseUrl.trimEnd('/') + path, all + params) }
        // The tracked result is "ok" on success, the HTTP code for a PartnerApiException (for
        // example "401"), or the exception's simple class name for anything else, such as
        // NetworkRelatedException.
        val outcome = result.exceptionOrNull()?.let { (it as? PartnerApiException)?.code?.toString() ?: it.javaClass.simpleName } ?: "ok"
        // Tracking happens before getOrThrow rethrows, so failed calls are reported too and each
        // call yields exactly one event. Keys named carrier, call or result in analyticsExtras are
        // overwritten by the added ones, since the right-hand map wins.
        Tracker.INSTANCE.track(BackendEvent(EVENT_BACKEND_CALL, analyticsExtras.toMap() + mapOf("carrier" to clientInfo.carrierId, "call" to path, "result" to outcome)))
        return result.getOrThrow()
    }

    /**
     * A subscriber with no carrier id takes this backend's carrier id, and a null name becomes an
     * empty string.
     */
    private fun SubscriberEntity.toUser() = User(id, carrierId ?: clientInfo.carrierId, name.orEmpty())

    suspend fun login(auth: AuthMethod, extras: Bundle, analyticsExtras: Bundle): User? {
        // auth_token and device_id are sent only when the auth method has them, and no stored
        // access token is attached because authorized is false.
        val params = mutableMapOf("auth_method" to auth.type)
        auth.accessToken?.let { params["auth_token"] = it }
        auth.deviceId?.let { params["device_id"] = it }
        val response = gson.fromJson(request(SdkNetworkLayer.RequestType.POST, "/user/login", analyticsExtras, params, authorized = false), LoginResponse::class.java)
        // The new token is stored before the user is returned, so later calls from this backend
        // carry it. If the request or the parsing throws, the stored token stays as it was.
        accessTokenRepository.store(response.accessToken)
        return response.subscriber.toUser()
    }

    suspend fun logout(analyticsExtras: Bundle) {
        try {
            request(SdkNetworkLayer.RequestType.POST, "/user/logout", analyticsExtras)
        } finally {
            accessTokenRepository.store("")
        }
    }

    /**
     * A body that parses to null makes the safe call return null instead of a User.
     */
    suspend fun currentUser(analyticsExtras: Bundle): User? =
        gson.fromJson(request(SdkNetworkLayer.RequestType.GET, "/user/current", analyticsExtras), SubscriberEntity::class.java)?.toUser()

    suspend fun remainingTraffic(analyticsExtras: Bundle): RemainingTraffic? =
        gson.fromJson(request(SdkNetworkLayer.RequestType.GET, "/user/remainingTraffic", analyticsExtras), RemainingTraffic::class.java)

    suspend fun locations(connectionType: ConnectionType, analyticsExtras: Bundle): AvailableLocations? {
        // A body that parses to null yields no AvailableLocations. Otherwise each list field that
        // is absent stays null rather than becoming empty.
        val entity = gson.fromJson(
            request(SdkNetworkLayer.RequestType.GET, "/user/locations", analyticsExtras, mapOf("type" to connectionType.name)),
            AvailableLocationsEntity::class.java
        ) ?: return null
        // A missing DNS address or label description becomes an empty string, while a profile
        // without labels gets a null ProfileLabel.
        return AvailableLocations(
            entity.locations?.map { Location(it.name, it.description, it.status, it.labels) },
            entity.dnsServers?.map { DnsServer(it.address.orEmpty()) },
            entity.profiles?.map { LocationProfile(it.name, it.labels?.let { label -> ProfileLabel(label.description.orEmpty()) }) },
        )
    }

    suspend fun purchase(rawJson: String, type: String, analyticsExtras: Bundle) {
        // The purchase JSON travels unparsed as a form field named json, next to its type.
        request(SdkNetworkLayer.RequestType.POST, "/user/purchase", analyticsExtras, mapOf("json" to rawJson, "type" to type))
    }

    suspend fun deletePurchase(purchaseId: Int, analyticsExtras: Bundle) {
        // DELETE puts everything in the query string. For example, purchaseId 42 is sent as
        // carrier_id, then access_token, then id=42, in that order, because the merged map keeps
        // insertion order.
        request(SdkNetworkLayer.RequestType.DELETE, "/user/purchase", analyticsExtras, mapOf("id" to purchaseId.toString()))
    }

    /**
     * Sends the request's location and connection type name to /user/provide and parses the answer
     * as PartnerApiCredentials.
     */
    suspend fun credentials(analyticsExtras: Bundle, request: CredentialsRequest): PartnerApiCredentials = gson.fromJson(
        request(SdkNetworkLayer.RequestType.POST, "/user/provide", analyticsExtras, mapOf("location" to request.location, "type" to request.connectionType.name)),
        PartnerApiCredentials::class.java
    )

    companion object {
        // Event name for every BackendEvent this class tracks.
        const val EVENT_BACKEND_CALL = "backend_call"
    }
}

class CarrierBackendFactory : DepsLocator.Factory<CarrierBackend> {
    override fun create(params: Map<String, Any>): CarrierBackend {
        val locator = DepsLocator.instance()
        // A params map without a ClientInfo under "client" makes this cast throw, so the factory
        // cannot be reached through the one-argument provide.
        val clientInfo = params["client"] as ClientInfo
        // The base URL is stored before the backend is built, so PartnerWireguardApi reads this
        // carrier's URL even if this backend never makes a call.
        locator.provide(ReportUrlPrefs::class.java).storeBaseUrl(clientInfo.baseUrl)
        // The AccessTokenRepository is provided with a mutable copy of the same params this
        // factory received.
        return CarrierBackend(
            clientInfo,
            locator.provide(SdkNetworkLayer::class.java),
            locator.provide(AccessTokenRepository::class.java, params.toMutableMap()),
            locator.provide(Gson::class.java),
        )
    }
}

/** The partner backend's config API for one carrier (/config/...). */
interface PartnerApi {
    /**
     * Every method returns Result instead of throwing, so network, HTTP and parse errors all
     * arrive as Result.failure.
     */
    suspend fun configToken(deviceId: String): Result<ConfigTokenResponse>
    suspend fun configCheck(token: String, params: Map<String, String>, chainParams: Map<String, String>, additionalRequestParams: Map<String, String>): Result<ConfigDataResponse?>
    suspend fun configGet(meta: ConfigSectionMeta?, section: String, version: String, attributionParams: Map<String, String>): Result<InputStream>
}

/**
 * appVersion and sdkVersion are fixed per factory and sent with every config check.
 */
class PartnerApiFactory(private val context: Context, private val appVersion: String, private val sdkVersion: String) : DepsLocator.Factory<PartnerApi> {
    override fun create(params: Map<String, Any>): PartnerApi {
        val clientInfo = params["client"] as ClientInfo
        val networkLayer = DepsLocator.instance().provide(SdkNetworkLayer::class.java)
        val gson = DepsLocator.instance().provide(Gson::class.java)
        // The trailing slash is trimmed once, so every config path joins the base with a single
        // slash.
        val base = clientInfo.baseUrl.trimEnd('/')
        return object : PartnerApi {
            // runCatching turns PartnerApiException, NetworkRelatedException and Gson errors into
            // Result.failure. The token request sends only the carrier and device ids, with no
            // access token.
            override suspend fun configToken(deviceId: String) = runCatching {
                gson.fromJson(
                    networkLayer.call(SdkNetworkLayer.RequestType.POST, "$base/config/token", mapOf("carrier_id" to clientInfo.carrierId, "device_id" to deviceId)),
                    ConfigTokenResponse::class.java
                )
            }

            override suspend fun configCheck(token: String, params: Map<String, String>, chainParams: Map<String, String>, additionalRequestParams: Map<String, String>) = runCatching {
                // Later maps win on key clashes, so the order sets precedence: chainParams lowest,
                // then params, then additionalRequestParams. The four fixed keys, token,
                // carrier_id, app_version and sdk_version, always override anything passed in.
                val all = chainParams + params + additionalRequestParams + mapOf("token" to token, "carrier_id" to clientInfo.carrierId, "app_version" to appVersion, "sdk_version" to sdkVersion)
                gson.fromJson(networkLayer.call(SdkNetworkLayer.RequestType.POST, "$base/config/check", all), ConfigDataResponse::class.java)
            }

            override suspend fun configGet(meta: ConfigSectionMeta?, section: String, version: String, attributionParams: Map<String, String>) = runCatching {
                val params = attributionParams + mapOf("section" to section, "version" to version, "carrier_id" to clientInfo.carrierId)
                // The whole body is first read into a String and then reopened as a UTF-8 byte
                // stream held in memory. On key clashes, attribution params lose to section,
                // version and carrier_id.
                networkLayer.call(SdkNetworkLayer.RequestType.GET, "$base/config/get", params).byteInputStream()
            }
        }
    }
}

interface WireguardApi {
    /**
     * connect returns its answer as a Parcelable, while status and disconnect write their answers
     * into the caller's returnParams.
     */
    suspend fun connect(config: String, publicKey: String): Parcelable?
    suspend fun pingConnectionStatus(config: String, returnParams: Bundle, publicKey: String, sessionId: String)
    suspend fun disconnect(config: String, returnParams: Bundle, publicKey: String, sessionId: String)
}

/**
 * The partner backend's WireGuard session API (/user/wireguard/...) at the URL last used for the
 * carrier backend. The config is the WireguardConfigData JSON; its service token is the access token.
 */
class PartnerWireguardApi(private val gson: Gson, private val reportUrlPrefs: ReportUrlPrefs, private val sdkNetworkLayer: SdkNetworkLayer) : WireguardApi {
    private suspend fun post(config: String, path: String, params: Map<String, String>): JsonObject {
        // The token is read from the config's service_token field on every call. If the field is
        // absent, access_token is sent with no value.
        val token = gson.fromJson(config, JsonObject::class.java).get("service_token")?.asString.orEmpty()
        // The base URL is read at each call rather than at construction.
        val base = reportUrlPrefs.baseUrl().trimEnd('/')
        // access_token is added last, so it overrides any access_token already in params.
        return gson.fromJson(sdkNetworkLayer.call(SdkNetworkLayer.RequestType.POST, base + path, params + ("access_token" to token)), JsonObject::class.java)
    }

    /**
     * Primitive values become their plain text, so "abc" stays abc without quotes. Objects, arrays
     * and JSON null become their JSON text, so a null field arrives as the string null.
     */
    private fun JsonObject.toBundle() = entrySet().associate { it.key to if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }.toBundle()

    /**
     * The config is sent both as the config field and as the source of the access token.
     */
    override suspend fun connect(config: String, publicKey: String): Parcelable =
        post(config, "/user/wireguard/connect", mapOf("config" to config, "public_key" to publicKey)).toBundle()

    /**
     * Answer fields are merged into returnParams, replacing keys of the same name, so the caller
     * reads the status from the Bundle it passed in.
     */
    override suspend fun pingConnectionStatus(config: String, returnParams: Bundle, publicKey: String, sessionId: String) =
        returnParams.putAll(post(config, "/user/wireguard/status", mapOf("session_id" to sessionId, "public_key" to publicKey)).toBundle())

    override suspend fun disconnect(config: String, returnParams: Bundle, publicKey: String, sessionId: String) =
        returnParams.putAll(post(config, "/user/wireguard/disconnect", mapOf("session_id" to sessionId, "public_key" to publicKey)).toBundle())
}
