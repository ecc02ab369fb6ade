/*
 * Shared helpers for the VPN tests. initSdk prepares the process, the SDK and the service bind;
 * signedInSdk starts a backend and keeps it in a field until stopBackend. The remaining helpers
 * turn callback and suspend APIs into plain return values by polling with waitUntil, which keeps
 * running the main looper while the test thread waits.
 */
package unified.vpn.sdk

import android.app.Application
import android.content.ComponentName
import android.os.IBinder
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import unified.vpn.sdk.standin.PartnerBackendStandIn
import unified.vpn.sdk.standin.VpnServiceStandIn

/** The host's part for the SDK's VPN tests: the SDK initialised, the VPN stand-in's binder handed to the bind call. */
object VpnTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @JvmStatic @JvmOverloads
    fun initSdk(vpnProcess: Boolean = false, binder: (IBinder) -> IBinder = { it }): VpnServiceStandIn {
        // A name ending in ":vpn" puts the SDK in the VPN process; the bare package name keeps it
        // in the main process.
        ShadowApplication.setProcessName(app.packageName + if (vpnProcess) ":vpn" else "")
        UnifiedSdk.init(app)
        // setupService creates the service and runs its onCreate, so its binder is ready before
        // binds begin.
        val service = Robolectric.setupService(VpnServiceStandIn::class.java)
        // As on Android, unbinding does not call onServiceDisconnected (Robolectric's default does, and
        // RemoteServiceSource rebinds on every disconnect).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Every bindService to this component receives the binder after the hook has run, which
        // lets a test wrap it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VpnServiceStandIn::class.java), binder(service.onBind(null)))
        return service
    }

    /**
     * Holds only the latest backend; stopBackend stops that one and clears the field.
     */
    private var backend: PartnerBackendStandIn? = null

    /** An SDK instance signed in to a fresh partner-backend stand-in (stopped by [stopBackend]). */
    fun signedInSdk(): UnifiedSdk {
        // The port that start returns goes into the backend URL that the "carrier-test" instance
        // uses.
        val port = PartnerBackendStandIn().also { backend = it }.start(0)
        val sdk = UnifiedSdk.getInstance(ClientInfo("carrier-test", "http://127.0.0.1:$port"))
        // result rethrows a login failure, so a failed sign-in fails the test at this line.
        result<User?> { sdk.backend.login(AuthMethod.anonymous(), it) }
        return sdk
    }

    fun stopBackend() {
        backend?.stop()
        backend = null
    }

    /** Runs the main looper until the condition holds (SDK callbacks and service connections arrive there). */
    @JvmStatic
    fun waitUntil(condition: () -> Boolean) {
        // After 10 seconds without the condition holding, check throws
        // IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Callbacks posted to the main looper only run when it is idled, so each round idles
            // it before sleeping for 5 ms.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A last idle runs anything posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T> await(block: suspend () -> T): T {
        // The block runs on the IO dispatcher while this thread keeps running the main looper
        // through waitUntil, so work the block waits for on that looper can finish.
        val deferred = CoroutineScope(Dispatchers.IO).async { block() }
        waitUntil { deferred.isCompleted }
        // getCompleted returns the block's value, or rethrows its exception.
        return deferred.getCompleted()
    }

    fun <T> outcome(call: (Callback<T>) -> Unit): Result<T> {
        var outcome: Result<T>? = null
        call(object : Callback<T> {
            override fun success(data: T) { outcome = Result.success(data) }
            // A failure is kept as Result.failure, so result rethrows it.
            override fun failure(e: VpnException) { outcome = Result.failure(e) }
        })
        waitUntil { outcome != null }
        return outcome!!
    }

    @JvmStatic
    fun <T> result(call: (Callback<T>) -> Unit): T = outcome(call).getOrThrow()

    /** Null when the call completes, else its error. */
    fun complete(call: (CompletableCallback) -> Unit): VpnException? {
        var outcome: Result<VpnException?>? = null
        call(object : CompletableCallback {
            override fun complete() { outcome = Result.success(null) }
            // The error is kept as a success value, so complete returns it instead of throwing.
            override fun error(e: VpnException) { outcome = Result.success(e) }
        })
        waitUntil { outcome != null }
        return outcome!!.getOrThrow()
    }
}
