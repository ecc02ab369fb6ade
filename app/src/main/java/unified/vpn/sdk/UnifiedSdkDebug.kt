/*
 * Debug hooks that change SDK state held in DepsLocator directly: they move a carrier's stored
 * credential expiry into the past or the future, overwrite the stored partner username and
 * password, toggle fallback URLs, clear report URL statistics and replace a carrier's access
 * token. Each method looks up its dependency when it is called, so UnifiedSdkDeps.configure must
 * have run before any of them is used.
 */
package unified.vpn.sdk

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class UnifiedSdkDebug {

    /**
     * Only setUseFallbackUrls runs work on this scope, so that call returns before the setting is
     * written.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun expireCredentials(carrier: String) {
        LOGGER.debug("#DEBUG expireCredentials: %s", carrier)
        // The key is the carrier with a fixed suffix appended, so carrier "c" writes
        // "c_com.anchorfree.hydrasdk.credentials.EXP_DATE"; notExpireCredentials writes to the
        // same key.
        val keyValueStorage: KeyValueStorage = DepsLocator.instance().provide(
            KeyValueStorage::class.java
        )
        // The written value is the current time minus 1,800,000 ms (30 minutes).
        val editor: KeyValueStorage.Editor = keyValueStorage.edit()
        // Moves the stored expiration date into the past
        editor.putLong(carrier + "_com.anchorfree.hydrasdk.credentials.EXP_DATE", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30))
        editor.apply()
    }

    fun expireCredentialsUserNamePassword(carrier: String, userName: String, password: String) {
        LOGGER.debug("#DEBUG expireCredentialsUserNamePassword: %s username: %s password: %s",
            carrier, userName, "***")
        val keyValueStorage: KeyValueStorage = DepsLocator.instance().provide(
            KeyValueStorage::class.java
        )
        val credentialsStorage = CredentialsStorage(keyValueStorage, carrier)
        // This is null when nothing has been stored for this carrier yet, and in that case nothing
        // is written.
        val credentials: PartnerApiCredentials? = credentialsStorage.credentials()
        if (credentials != null) {
            // Every field except the username and password is copied from the stored credentials,
            // so expireTime and connectionTime keep their old values.
            credentialsStorage.store(
                PartnerApiCredentials(
                    credentials.protocol,
                    userName,
                    password,
                    credentials.cert,
                    credentials.ipaddr,
                    credentials.openVpnCert,
                    credentials.clientIp,
                    credentials.connectionTime(),
                    credentials.expireTime(),
                    credentials.hydraCert,
                    credentials.userCountry,
                    credentials.userCountryRegion,
                    credentials.servers,
                    credentials.proxy,
                    credentials.config,
                    credentials.hydraRoutes,
                )
            )
        } else {
            LOGGER.debug("#DEBUG expireCredentialsUserNamePassword stored creds are empty. Connect first time")
        }
    }

    fun notExpireCredentials(carrier: String) {
        LOGGER.debug("#DEBUG notExpireCredentials: %s", carrier)
        val keyValueStorage: KeyValueStorage = DepsLocator.instance().provide(
            KeyValueStorage::class.java
        )
        // Moves the stored expiration date into the future
        keyValueStorage.edit()
            .putLong(
                carrier + "_com.anchorfree.hydrasdk.credentials.EXP_DATE",
                (System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30))
            )
            .apply()
    }

    fun setUseFallbackUrls(useFallbackUrls: Boolean) {
        LOGGER.debug("#DEBUG setUseFallbackUrls: %s", useFallbackUrls)
        val unifiedSdkSettings = DepsLocator.instance().provide(
            UnifiedSdkConfigSource::class.java
        )
        scope.launch {
            unifiedSdkSettings.setUseFallbackUrls(useFallbackUrls)
        }
    }

    fun clearUrlRotatorStats() {
        // The same ReportUrlPrefs instance backs DefaultUrlRotatorFactory and TelemetryUrlProvider
        // in UnifiedSdkDeps, so both see the cleared statistics.
        DepsLocator.instance().provide(ReportUrlPrefs::class.java).clear()
    }

    fun updateAccessToken(carrier: String, token: String) {

        LOGGER.debug("#DEBUG updateAccessToken: %s -> %s", carrier, "***")
        val keyValueStorage: KeyValueStorage = DepsLocator.instance().provide(
            KeyValueStorage::class.java
        )
        // This builds the repository for the carrier directly on the shared storage, not through
        // the AccessTokenRepository factory registered in UnifiedSdkDeps.
        val accessTokenRepository = AccessTokenRepository(keyValueStorage, carrier)
        accessTokenRepository.store(token)
    }

    companion object {
        private val LOGGER: Logger = Logger.create("UnifiedSdkDebug")
    }
}
