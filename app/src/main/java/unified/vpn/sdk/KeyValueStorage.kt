/*
 * Keeps the SDK's settings and per-carrier data as key-value pairs in one private
 * SharedPreferences file. UnifiedSdkConfigSource, ReportUrlPrefs, CredentialsStorage and
 * AccessTokenRepository all sit on KeyValueStorage. Each write goes through a fresh Editor that is
 * applied once. Carrier-scoped values live under "<carrier>_<key>", the shape reset matches to
 * clear every carrier's copy at once. Lists, maps, credentials and the last session request are
 * stored as Gson JSON strings, and booleans are stored as the Longs 1 and 0.
 */
package unified.vpn.sdk

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

interface KeyValueStorage {
    fun edit(): Editor
    fun getString(key: String, default: String): String
    fun getLong(key: String, default: Long): Long

    /** Removes each key, and the per-carrier copies of it ("<carrier>_<key>"). */
    fun reset(keys: List<String>)

    interface Editor {
        fun putString(key: String, value: String): Editor
        fun putLong(key: String, value: Long): Editor
        fun remove(key: String): Editor
        fun apply()
    }
}

class KeyValueStorageImpl(context: Context) : KeyValueStorage {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Each call wraps a new SharedPreferences.Editor, and puts and removes only stage changes
     * until apply() is called on that same object. The Kotlin apply { } blocks return this Editor
     * so calls chain; they are not the Editor's apply() method.
     */
    override fun edit(): KeyValueStorage.Editor = object : KeyValueStorage.Editor {
        private val editor = prefs.edit()
        override fun putString(key: String, value: String) = apply { editor.putString(key, value) }
        override fun putLong(key: String, value: Long) = apply { editor.putLong(key, value) }
        override fun remove(key: String) = apply { editor.remove(key) }
        override fun apply() = editor.apply()
    }

    /**
     * The elvis covers a null from the platform call, so callers always get a non-null String.
     */
    override fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    override fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    /**
     * A stored key is removed when it equals a requested key or ends with "_" plus it. For
     * example, reset(listOf(KEY_CREDENTIALS)) removes the bare key and the copies
     * CredentialsStorage wrote for carriers c1 and c2. All removals share one editor, so they are
     * applied together.
     */
    override fun reset(keys: List<String>) {
        val editor = prefs.edit()
        prefs.all.keys.filter { stored -> keys.any { stored == it || stored.endsWith("_$it") } }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    companion object {
        const val PREFS_NAME = "unified.vpn.sdk.prefs"
    }
}

/** The SDK's settings, kept in the KeyValueStorage; the notification config is kept in memory. */
class UnifiedSdkConfigSource {
    private val storage = DepsLocator.instance().provide(KeyValueStorage::class.java)
    private val gson = GsonFactory.getGson()

    @Volatile
    private var notification = SdkNotificationConfig()

    /**
     * On read, only a stored 1 counts as true, and an absent key yields the default encoded the
     * same way. For example, isReconnectionEnabled() with nothing stored reads 1 and returns true.
     */
    private fun putFlag(key: String, value: Boolean) = storage.edit().putLong(key, if (value) 1 else 0).apply()
    private fun flag(key: String, default: Boolean) = storage.getLong(key, if (default) 1 else 0) == 1L

    fun setUseFallbackUrls(enabled: Boolean) = putFlag(KEY_FALLBACK, enabled)
    fun isUseFallbackUrls(): Boolean = flag(KEY_FALLBACK, false)
    fun setReconnectionEnabled(enabled: Boolean) = putFlag(KEY_RECONNECTION, enabled)
    fun isReconnectionEnabled(): Boolean = flag(KEY_RECONNECTION, true)
    fun setAnalyticsEnabled(enabled: Boolean) = putFlag(KEY_ANALYTICS, enabled)
    fun isAnalyticsEnabled(): Boolean = flag(KEY_ANALYTICS, true)

    fun saveBackendUrls(urls: List<String>) = storage.edit().putString(KEY_URLS, gson.toJson(urls)).apply()
    /**
     * orEmpty turns a null result from Gson into an empty list, so callers never get null.
     */
    fun loadBackendUrls(): List<String> =
        gson.fromJson<List<String>>(storage.getString(KEY_URLS, ""), object : TypeToken<List<String>>() {}.type).orEmpty()

    /**
     * Load, add and save run under this instance's lock, which removeClient shares, so two updates
     * through this object cannot drop each other's entry. Registering a name again replaces its
     * carrier, because the pair overwrites that map key.
     */
    @Synchronized
    fun registerCarrier(name: String, carrier: String) = saveCarriers(loadCarriers() + (name to carrier))
    @Synchronized
    fun removeClient(name: String) = saveCarriers(loadCarriers() - name)
    /**
     * Maps names to carrier ids, and CnlSwitchHandler.hasCnl walks the values. orEmpty gives an
     * empty map when nothing is stored.
     */
    fun loadCarriers(): Map<String, String> =
        gson.fromJson<Map<String, String>>(storage.getString(KEY_CARRIERS, ""), object : TypeToken<Map<String, String>>() {}.type).orEmpty()
    private fun saveCarriers(carriers: Map<String, String>) = storage.edit().putString(KEY_CARRIERS, gson.toJson(carriers)).apply()

    fun storeNotification(config: SdkNotificationConfig) {
        notification = config
    }

    fun loadNotification(): SdkNotificationConfig = notification

    fun updateManualConnectTs(ts: Long) = storage.edit().putLong(KEY_MANUAL_CONNECT_TS, ts).apply()

    /**
     * The request is stored without credentials, since VpnSessionRequest defaults them to null.
     */
    fun saveLastStart(config: SessionConfig, clientInfo: ClientInfo) =
        storage.edit().putString(KEY_LAST_START, gson.toJson(VpnSessionRequest(config, clientInfo))).apply()

    companion object {
        const val KEY_FALLBACK = "unified.vpn.sdk.settings.use_fallback_urls"
        const val KEY_RECONNECTION = "unified.vpn.sdk.settings.reconnection"
        const val KEY_ANALYTICS = "unified.vpn.sdk.settings.analytics"
        const val KEY_URLS = "unified.vpn.sdk.settings.backend_urls"
        const val KEY_CARRIERS = "unified.vpn.sdk.settings.carriers"
        const val KEY_MANUAL_CONNECT_TS = "unified.vpn.sdk.settings.manual_connect_ts"
        const val KEY_LAST_START = "unified.vpn.sdk.settings.last_start"
    }
}

/** The partner backend URL last used; clear() drops the URL rotator's statistics. */
class ReportUrlPrefs(private val keyValueStorage: KeyValueStorage) {
    /**
     * Only the statistics key is removed, so the stored base URL survives.
     */
    fun clear() = keyValueStorage.edit().remove(KEY_URL_STATS).apply()

    fun storeBaseUrl(url: String) = keyValueStorage.edit().putString(KEY_BASE_URL, url).apply()
    fun baseUrl(): String = keyValueStorage.getString(KEY_BASE_URL, "")

    companion object {
        const val KEY_URL_STATS = "unified.vpn.sdk.url.stats"
        const val KEY_BASE_URL = "unified.vpn.sdk.url.base"
    }
}

/** The carrier's last credentials and their expiry. */
class CredentialsStorage(private val keyValueStorage: KeyValueStorage, private val carrier: String) {
    private val gson = GsonFactory.getGson()

    /**
     * An empty stored string is treated as nothing stored and returns null without parsing.
     */
    fun credentials(): PartnerApiCredentials? = keyValueStorage.getString(key(KEY_CREDENTIALS), "")
        .takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, PartnerApiCredentials::class.java) }

    /**
     * An absent expiry reads as 0, which CredentialsRepository's check always treats as expired.
     */
    fun expireDate(): Long = keyValueStorage.getLong(key(KEY_EXP_DATE), 0L)

    /**
     * Both values go through one editor and one apply, so credentials and expiry are written
     * together.
     */
    fun store(credentials: PartnerApiCredentials) = keyValueStorage.edit()
        .putString(key(KEY_CREDENTIALS), gson.toJson(credentials))
        .putLong(key(KEY_EXP_DATE), credentials.expireTime())
        .apply()

    /**
     * With carrier "c1", every key becomes "c1_" followed by the constant, which is the suffix
     * form KeyValueStorage.reset matches.
     */
    private fun key(name: String) = "${carrier}_$name"

    companion object {
        const val KEY_CREDENTIALS = "com.anchorfree.hydrasdk.credentials.CREDENTIALS"
        const val KEY_EXP_DATE = "com.anchorfree.hydrasdk.credentials.EXP_DATE"
    }
}

/** Stored credentials of one carrier while they have not expired. */
class CredentialsRepository(private val storage: CredentialsStorage) {
    /**
     * The expiry is compared with System.currentTimeMillis, so expireTime must be in milliseconds.
     * With expiry 5000, a call at 4999 returns the credentials, and a call at 5000 or later
     * returns null. Expired credentials are not removed from storage.
     */
    fun credentials(): PartnerApiCredentials? =
        storage.credentials()?.takeIf { storage.expireDate() > System.currentTimeMillis() }

    fun store(credentials: PartnerApiCredentials) = storage.store(credentials)
}

class CredentialsRepositoryFactory(private val keyValueStorage: KeyValueStorage) : DepsLocator.Factory<CredentialsRepository> {
    /**
     * params must hold a ClientInfo under "client", or the cast throws. Its carrierId scopes every
     * key the repository touches.
     */
    override fun create(params: Map<String, Any>) =
        CredentialsRepository(CredentialsStorage(keyValueStorage, (params["client"] as ClientInfo).carrierId))
}

fun interface ObservableListener {
    fun onChange(value: String?)
}

fun interface ObservableSubscription {
    fun cancel()
}

/** The access token of one carrier; listeners hear of every token stored for that carrier. */
class AccessTokenRepository(private val keyValueStorage: KeyValueStorage, private val carrier: String) {
    /**
     * Fixed at construction, so every read and write of this instance uses one carrier's key.
     */
    private val key = "${carrier}_$KEY_ACCESS_TOKEN"

    val accessToken: String
        get() = keyValueStorage.getString(key, "")

    val isValid: Boolean
        get() = accessToken.isNotEmpty()

    /**
     * Listeners run synchronously on the caller's thread, one after another, right after the write
     * is applied.
     */
    fun store(token: String) {
        keyValueStorage.edit().putString(key, token).apply()
        listeners[carrier]?.forEach { it.onChange(token) }
    }

    fun listen(listener: ObservableListener): ObservableSubscription {
        // The list stays in the map after its last subscription is cancelled.
        // CopyOnWriteArrayList.remove drops one matching entry, so a listener added twice needs
        // two cancels.
        val list = listeners.getOrPut(carrier) { CopyOnWriteArrayList() }
        list.add(listener)
        return ObservableSubscription { list.remove(listener) }
    }

    companion object {
        const val KEY_ACCESS_TOKEN = "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN"
        /**
         * Shared by every instance in the process and keyed by carrier, so a token stored through
         * any repository for carrier c1 reaches listeners added through any other c1 repository.
         */
        private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<ObservableListener>>()
    }
}

class AccessTokenRepositoryFactory(private val keyValueStorage: KeyValueStorage) : DepsLocator.Factory<AccessTokenRepository> {
    override fun create(params: Map<String, Any>) =
        AccessTokenRepository(keyValueStorage, (params["client"] as ClientInfo).carrierId)
}

class DeviceIdStorage(val keyValueStorage: KeyValueStorage) {
    companion object {
        const val KEY_DEVICE_ID = "pref_hydrasdk_device_id"
    }
}

class DeviceIDProvider(val context: Context, val deviceIdStorage: DeviceIdStorage)
