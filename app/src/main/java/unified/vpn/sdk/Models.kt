/*
 * Defines the SDK's value types: VPN states and errors, the client identity, Gson-mapped shapes of
 * partner backend replies, and the session and credential models given to the VPN service.
 * SessionConfig, ClientInfo and PartnerApiCredentials are bundled into a VpnSessionRequest. That
 * request is turned into JSON for storage, for the service Bundle and for
 * CredentialsResponse.switchParams, and later read back in the same shape. Fields marked
 * @SerializedName follow the backend's JSON names. The Entity classes keep those fields nullable,
 * while their public counterparts such as DnsServer and ProfileLabel do not. Parcelable types can
 * travel through binder calls such as Listener.onVpnCall.
 */
package unified.vpn.sdk

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize

enum class VpnState { IDLE, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, CONNECTING_VPN, CONNECTED, PAUSED, DISCONNECTING, ERROR }

enum class ConnectionType { WIREGUARD }

data class TrafficStats(val bytesTx: Long, val bytesRx: Long)

/**
 * Open and the base of every SDK error shown here, so callers can catch this one type.
 */
open class VpnException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    companion object {
        /** The throwable itself when it is a VpnException, else a VpnException that wraps it. */
        @JvmStatic
        fun cast(t: Throwable): VpnException = t as? VpnException ?: VpnException(t.toString(), t)
    }
}

class WrongStateException(message: String) : VpnException(message)

/** The partner backend answered with an HTTP error code. */
class PartnerApiException(val code: Int, message: String) : VpnException(message)

/** The partner backend could not be reached. */
class NetworkRelatedException(message: String, cause: Throwable? = null) : VpnException(message, cause)

/** Who the app signs in as: the carrier and the partner backend's address. */
class ClientInfo(val carrierId: String, val baseUrl: String)

class User(val id: Long, val carrierId: String, val name: String)

/**
 * Backend form of a subscriber in which carrier_id and name may be missing, unlike the non-null
 * fields of User.
 */
internal class SubscriberEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("carrier_id") val carrierId: String?,
    @SerializedName("name") val name: String?,
)

class RemainingTraffic(
    @SerializedName("is_unlimited") val isUnlimited: Boolean,
    @SerializedName("traffic_start") val trafficStart: Long,
    @SerializedName("traffic_limit") val trafficLimit: Long,
    @SerializedName("traffic_used") val trafficUsed: Long,
    @SerializedName("traffic_remaining") val trafficRemaining: Long,
)

data class DnsServer(val address: String)

internal class DnsServerEntity(@SerializedName("address") val address: String?)

data class ProfileLabel(val description: String)

internal class ProfileLabelEntity(@SerializedName("description") val description: String?)

/** What a VPN session is started with. */
class SessionConfig @JvmOverloads constructor(
    val location: String = "",
    val locationProxy: String? = null,
    val locationProfile: String? = null,
    val transport: String = "wireguard",
    val reason: String = "m_ui",
    val nodeCustomDns: List<String> = emptyList(),
    val nodeUserDns: List<String> = emptyList(),
    val personalBridgeNodes: List<String> = emptyList(),
    val appPolicy: String? = null,
    val vpnParams: Map<String, String> = emptyMap(),
    val extras: Map<String, String> = emptyMap(),
    private val wireguardOption: String? = null,
    private val connectAfterInit: Boolean = false,
) {
    // Transient, so Gson with its default exclusions leaves the Bundle out of session JSON, and
    // each decoded SessionConfig starts with an empty one.
    @Transient
    val apiAnalyticsExtrasBundle: Bundle = Bundle()

    // The private fields still reach JSON field by field, and these functions give Java-style read
    // access.
    fun getWireguardOption(): String? = wireguardOption
    fun isConnectAfterInit(): Boolean = connectAfterInit
}

/**
 * SessionInfoUseCase.getStatus builds this, with config and credentials null when the last
 * credentials cannot be parsed.
 */
class SessionInfo(val state: VpnState, val sessionId: String, val sessionConfig: SessionConfig?, val credentials: PartnerApiCredentials?)

/**
 * The private constructor means instances come only from newBuilder().build().
 */
class UnifiedSdkConfig private constructor() {
    enum class CallbackMode { BACKGROUND, UI, BINDER }

    class Builder {
        fun build() = UnifiedSdkConfig()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** How the VPN notification looks; smallIconId is the small icon's drawable id (0 = default). */
class SdkNotificationConfig(
    val channelID: String = "",
    val clickAction: String? = null,
    val connectingConfig: StateNotification? = null,
    val connectedConfig: StateNotification? = null,
    val pausedConfig: StateNotification? = null,
    val cnlConfig: StateNotification? = null,
    val idleConfig: StateNotification? = null,
    val disabled: Boolean = false,
    val smallIconId: Int = 0,
    private val icon: Bitmap? = null,
    private val title: CharSequence? = null,
) {
    class StateNotification(val title: CharSequence, val message: CharSequence?)

    fun icon(): Bitmap? = icon
    fun title(): CharSequence? = title
}

class CredentialsServer(@SerializedName("address") val address: String, @SerializedName("country") val country: String)

/** VPN credentials as the partner backend issues them. */
class PartnerApiCredentials(
    @SerializedName("protocol") val protocol: String?,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("cert") val cert: String?,
    @SerializedName("ip") val ipaddr: String?,
    @SerializedName("openvpn_cert") val openVpnCert: String?,
    @SerializedName("client_ip") val clientIp: String?,
    @SerializedName("connection_time") private val connectionTime: Long,
    @SerializedName("expire_time") private val expireTime: Long,
    @SerializedName("hydra_cert") val hydraCert: String?,
    @SerializedName("user_country") val userCountry: String?,
    @SerializedName("user_country_region") val userCountryRegion: String?,
    @SerializedName("servers") val servers: List<CredentialsServer>,
    @SerializedName("proxy") val proxy: String?,
    @SerializedName("config") val config: String?,
    @SerializedName("hydra_routes") val hydraRoutes: String?,
) {
    fun connectionTime(): Long = connectionTime
    /**
     * CredentialsStorage stores this value as the expiry, and CredentialsRepository compares it
     * with the current time in milliseconds.
     */
    fun expireTime(): Long = expireTime
}

/**
 * Only Builder.build creates it. Unset fields take the builder's defaults: WIREGUARD, an empty
 * location, no proxy or profile, and empty extras and DNS lists.
 */
class CredentialsRequest private constructor(
    val connectionType: ConnectionType,
    val location: String,
    val locationProxy: String?,
    val locationProfile: String?,
    val extras: Map<String, String>,
    val customDns: List<String>,
    val userDns: List<String>,
) {
    class Builder {
        private var connectionType = ConnectionType.WIREGUARD
        private var location = ""
        private var locationProxy: String? = null
        private var locationProfile: String? = null
        private var extras: Map<String, String> = emptyMap()
        private var customDns: List<String> = emptyList()
        private var userDns: List<String> = emptyList()

        fun withConnectionType(type: ConnectionType) = apply { connectionType = type }
        /**
         * Sets both values together, so a null proxy clears one given earlier.
         */
        fun withLocation(location: String, locationProxy: String?) = apply { this.location = location; this.locationProxy = locationProxy }
        fun withLocationProfile(profile: String?) = apply { locationProfile = profile }
        fun withExtras(extras: Map<String, String>) = apply { this.extras = extras }
        fun withCustomDns(dns: List<String>) = apply { customDns = dns }
        fun withUserDns(dns: List<String>) = apply { userDns = dns }
        /**
         * Takes the builder's current field values, so the builder can be changed and built again
         * without touching requests already built.
         */
        fun build() = CredentialsRequest(connectionType, location, locationProxy, locationProfile, extras, customDns, userDns)
    }
}

/** What the VPN service is handed to start a session: switchParams carries the session request as JSON. */
class CredentialsResponse(
    val appPolicy: String? = null,
    val socks5Params: Map<String, String> = emptyMap(),
    val vpnParams: Map<String, String> = emptyMap(),
    val config: String = "",
    val timeout: Int = 0,
    val switchParams: String = "",
    val stParams: Map<String, String> = emptyMap(),
    val vpnHost: String = "",
    val httpPort: String = "",
    val securePort: String = "",
    val authPort: String = "",
    val fallbackType: String = "",
    val isConnectAfterInit: Boolean = false,
    val protocol: String = "",
    val trackingData: Map<String, String> = emptyMap(),
    val domainMap: Map<String, String> = emptyMap(),
)

/**
 * Its JSON form is what saveLastStart stores, what VpnCredentialsSerializer puts in the Bundle and
 * what switchParams holds. Renaming a field changes that JSON, and values already stored would
 * then no longer map onto it.
 */
class VpnSessionRequest(
    val sessionConfig: SessionConfig,
    val clientInfo: ClientInfo,
    val credentials: PartnerApiCredentials? = null,
    val vpnsdkVersion: String = "",
    val reset: Boolean = false,
    val overrideConnectionLogin: Boolean = false,
)

class VpnCredentialsRequest

class MultiConfigHolder

class TransportConfig

class SdkInfo(val carrierId: String, val sdkVersion: String)

class Cnl

class RemoteConfig

class WireguardConfigServer(
    @SerializedName("address") val address: String,
    @SerializedName("country_code") val countryCode: String,
)

class WireguardConfigData(
    @SerializedName("private_key") val privateKey: String,
    @SerializedName("public_key") val publicKey: String,
    @SerializedName("service_token") val serviceToken: String,
    @SerializedName("servers") val servers: List<WireguardConfigServer>,
    @SerializedName("personal_bridge_nodes") val personalBridgeNodes: List<String>,
    @SerializedName("wireguard_option") val wireguardOption: String?,
)

@Parcelize
class WireguardCodeResponse(val code: Int) : Parcelable

@Parcelize
class IpsInfo : Parcelable

@Parcelize
class ConnectionAttemptId(val id: String, val time: Long) : Parcelable {
    companion object {
        @JvmField
        val NULL = ConnectionAttemptId("", 0L)
    }
}

abstract class ConnectionStatus {
    abstract val successInfo: List<IpsInfo>
    abstract val failInfo: List<IpsInfo>
    abstract val protocol: String
    abstract val sessionId: String
    abstract val protocolVersion: String
    abstract val connectionAttemptId: ConnectionAttemptId
    abstract fun cloneWith(other: ConnectionStatus): ConnectionStatus
    abstract fun with(connectionAttemptId: ConnectionAttemptId): ConnectionStatus
}

class SdkConnectionInfo(
    val location: String,
    val transport: String,
    val country: String,
    val carrierId: String,
    val extra: MutableMap<String, String>,
)

/**
 * Telemetry.track posts these on the event bus only while analytics is enabled.
 */
abstract class EventBase(val eventName: String) {
    abstract val trackingBundle: Map<String, String>
}

class NotificationUpdateEvent

class VpnStateEvent(val vpnState: VpnState)

/**
 * Received bytes come first. CompositeTrafficListener builds it as (bytesRx, bytesTx), the reverse
 * of its own parameter order.
 */
class VpnTrafficEvent(val rxBytes: Long, val txBytes: Long)

class CnlConfig

class CdmsConfig

class ConfigSectionMeta(@SerializedName("ids") val ids: List<String>)

class ConfigTokenResponse(@SerializedName("token") val token: String, @SerializedName("expire_in") val expireIn: Long)

/** A config section's content: a JSON string as it is, any other JSON value as its text. */
@JsonAdapter(SerializableStringData.Adapter::class)
class SerializableStringData(val value: String) {
    class Adapter : TypeAdapter<SerializableStringData>() {
        /**
         * The value is always written as a JSON string, so content that was read from an object
         * comes back out quoted. Reading {"a":1} gives the text {"a":1}, and writing that gives
         * "{\"a\":1}". A null data object is written as JSON null.
         */
        override fun write(out: JsonWriter, data: SerializableStringData?) {
            if (data == null) out.nullValue() else out.value(data.value)
        }

        /**
         * Parses one whole JSON value. A primitive gives its string form, so the number 5 becomes
         * "5", and anything else gives its compact JSON text. A JSON null is not a primitive, so
         * it becomes the text null.
         */
        override fun read(reader: JsonReader): SerializableStringData =
            JsonParser.parseReader(reader).let { SerializableStringData(if (it.isJsonPrimitive) it.asString else it.toString()) }
    }
}
