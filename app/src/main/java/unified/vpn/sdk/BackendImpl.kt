/*
 * Exposes the Backend calls as callback-style methods by passing each piece of work, with the
 * shared coroutine scope and callback executor, to withCallback or withCompletableCallback. Most
 * work goes to CarrierBackend; login state and the access token come from AccessTokenRepository.
 * Shorter overloads fill in a fresh empty Bundle for missing extras and "google" for a missing
 * purchase type, then call the full overload. listenIsLoggedIn turns token-change notifications
 * from the repository into logged-in state changes.
 */
package unified.vpn.sdk

import android.os.Bundle
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope

class BackendImpl(
    private val carrierBackend: CarrierBackend,
    private val accessTokenRepository: AccessTokenRepository,
    private val callbackExecutor: Executor,
    private val scope: CoroutineScope,
) : Backend {
    /**
     * Synchronous read with no callback; listenIsLoggedIn also calls it on each notification to
     * get the current state.
     */
    override fun isLoggedIn(): Boolean {
        return accessTokenRepository.isValid
    }

    override fun currentUser(analyticsExtras: Bundle, callback: Callback<User?>) {
        withCallback(scope, callbackExecutor, callback) {
            carrierBackend.currentUser(
                analyticsExtras
            )
        }
    }

    /**
     * A new empty Bundle is made per call, so calls never share analytics extras.
     */
    override fun currentUser(callback: Callback<User?>) {
        currentUser(Bundle(), callback)
    }

    override fun deletePurchase(purchaseId: Int, analyticsExtras: Bundle, callback: CompletableCallback) {
        withCompletableCallback(scope, callbackExecutor, callback) {
            carrierBackend.deletePurchase(
                purchaseId,
                analyticsExtras
            )
        }
    }

    override fun deletePurchase(purchaseId: Int, callback: CompletableCallback) {
        deletePurchase(purchaseId, Bundle(), callback)
    }

    /**
     * Synchronous counterpart of the callback overload below; both read the same repository
     * property.
     */
    override fun getAccessToken(): String {
        return accessTokenRepository.accessToken
    }

    override fun getAccessToken(callback: Callback<String?>) {
        withCallback(scope, callbackExecutor, callback) { accessTokenRepository.accessToken }
    }

    override fun isLoggedIn(callback: Callback<Boolean>) {
        withCallback(scope, callbackExecutor, callback) { accessTokenRepository.isValid }
    }

    override fun listenIsLoggedIn(callback: Callback<Boolean?>): ObservableSubscription {
        // Captured when the subscription is made, so the first notification is compared against
        // the state at subscribe time, not at the first change.
        var lastValue = isLoggedIn()
        return accessTokenRepository.listen(object : ObservableListener {
            // The changed value is ignored. The logged-in state is re-read from the repository
            // on every notification.
            override fun onChange(value: String?) {
                // Only report actual changes of the logged-in state
                val newValue = isLoggedIn()
                // Example: the state starts false and a token arrives, so isLoggedIn() becomes
                // true and success(true) is sent; a later token refresh keeps it true and sends
                // nothing.
                if (lastValue != newValue) {
                    // Delivery goes through callbackExecutor, not the thread that raised the
                    // notification.
                    callbackExecutor.execute { callback.success(newValue) }
                }
                // Updated even when nothing changed; the value is equal then, so this has no
                // effect.
                lastValue = newValue
            }
        })
    }

    override fun locations(connectionType: ConnectionType, analyticsExtras: Bundle, callback: Callback<AvailableLocations?>) {
        withCallback(scope, callbackExecutor, callback) { 
            carrierBackend.locations(connectionType, analyticsExtras)
        }
    }

    override fun locations(connectionType: ConnectionType, callback: Callback<AvailableLocations?>) {
        locations(connectionType, Bundle(), callback)
    }

    override fun login(auth: AuthMethod, extras: Bundle, analyticsExtras: Bundle, callback: Callback<User?>) {
        withCallback(scope, callbackExecutor, callback) {
            carrierBackend.login(
                auth,
                extras,
                analyticsExtras
            )
        }
    }

    override fun login(
        auth: AuthMethod,
        extras: Bundle,
        callback: Callback<User?>
    ) {
        login(auth, extras, Bundle(), callback)
    }

    /**
     * Both extras and analytics extras default to separate empty Bundles.
     */
    override fun login(auth: AuthMethod, callback: Callback<User?>) {
        login(auth, Bundle(), Bundle(), callback)
    }

    override fun logout(analyticsExtras: Bundle, callback: CompletableCallback) {
        withCompletableCallback(scope, callbackExecutor, callback) {
            carrierBackend.logout(
                analyticsExtras
            )
        }
    }

    override fun logout(callback: CompletableCallback) {
        logout(Bundle(), callback)
    }

    override fun purchase(rawJson: String, analyticsExtras: Bundle, callback: CompletableCallback) {
        // A purchase with no type given is sent with type "google".
        purchase(rawJson, "google", analyticsExtras, callback)
    }

    override fun purchase(rawJson: String, type: String, analyticsExtras: Bundle, callback: CompletableCallback) {
        withCompletableCallback(scope, callbackExecutor, callback) {
            carrierBackend.purchase(
                rawJson,
                type,
                analyticsExtras
            )
        }
    }

    override fun purchase(rawJson: String, type: String, callback: CompletableCallback) {
        purchase(rawJson, type, Bundle(), callback)
    }

    override fun purchase(rawJson: String, callback: CompletableCallback) {
        // Same default type as the overload that takes analytics extras, with empty extras added.
        purchase(rawJson, "google", Bundle(), callback)
    }

    override fun remainingTraffic(analyticsExtras: Bundle, callback: Callback<RemainingTraffic?>) {
        withCallback(scope, callbackExecutor, callback) { 
            carrierBackend.remainingTraffic(analyticsExtras)
        }
    }

    override fun remainingTraffic(callback: Callback<RemainingTraffic?>) {
        remainingTraffic(Bundle(), callback)
    }
}
