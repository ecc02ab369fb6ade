/*
 * Runs WireGuard session calls (connect, status update, disconnect) through this content
 * provider's call() entry point, so another process can have them run in the process that hosts
 * the provider. onCreate builds a PartnerWireguardApi from dependencies fetched from DepsLocator.
 * call() blocks on callSuspend, which dispatches by method name in buildApiCall on the IO
 * dispatcher. Inputs travel as Bundle extras under the EXTRA_ keys. The reply is a Bundle holding
 * either EXTRA_RESPONSE or, on failure, the serialized exception under EXTRA_EXCEPTION.
 */
package unified.vpn.sdk

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/*
 * Provides wireguard api call in main process
 */
class WireguardDataMainProcessContentProvider : ContentProvider() {

    /**
     * Method names passed as call()'s method argument, and bundle keys; the caller and the
     * provider must use the same strings.
     */
    companion object {

        const val METHOD_WIREGUARD_CONNECT = "wireguard/connect"
        const val METHOD_WIREGUARD_UPDATE = "wireguard/update"
        const val METHOD_WIREGUARD_DISCONNECT = "wireguard/disconnect"

        const val EXTRA_CONFIG = "wireguard:config"
        const val EXTRA_PUBLIC_KEY = "wireguard:public_key"
        const val EXTRA_RETURN_PARAMS = "wireguard:return:params"
        const val EXTRA_SESSION_ID = "wireguard:session_id"
        const val EXTRA_CUSTOM_PARAMS = "wireguard:custom:params"

        const val EXTRA_RESPONSE = "wireguard:response"

        const val EXTRA_EXCEPTION = "wireguard:exception"

        internal val LOGGER: Logger = Logger.create("WireguardContentProvider")

        const val CODE_OK = 0

        fun authority(context: Context): String {
            // For a package name p this yields "p.wireguard.provider", so each app that bundles
            // the SDK gets its own authority.
            return String.format("%s.wireguard.provider", context.packageName)
        }

        fun getContentProviderUri(context: Context): Uri {
            return Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authority(context))
                .path("credentials")
                .build()
        }
    }

    /**
     * Set in onCreate and null until then; callSuspend checks it before doing any work.
     */
    private var wireguardApi: WireguardApi? = null

    override fun onCreate(): Boolean {
        LOGGER.verbose("onCreate wireguard content provider")
        // These dependencies must already be registered in DepsLocator when the provider is
        // created.
        val gson: Gson = DepsLocator.instance().provide(Gson::class.java)
        val reportUrlPrefs: ReportUrlPrefs = DepsLocator.instance().provide(ReportUrlPrefs::class.java)
        val sdkNetworkLayer: SdkNetworkLayer = DepsLocator.instance().provide(SdkNetworkLayer::class.java)
        wireguardApi = PartnerWireguardApi(gson, reportUrlPrefs, sdkNetworkLayer)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Queries return no cursor; this provider does its work only through call().
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // runBlocking holds the calling thread until the IO work finishes, so the remote caller
        // receives its result synchronously.
        return runBlocking {
            return@runBlocking callSuspend(method, arg, extras)
        }
    }

    @SuppressLint("NewApi")
    suspend fun callSuspend(method: String, arg: String?, extras: Bundle?): Bundle? {
        // These two checks sit outside the try, so a missing api or a null extras bundle throws to
        // the caller instead of being returned under EXTRA_EXCEPTION.
        checkNotNull(wireguardApi) { "wireguardApi must not be null" }
        requireNotNull(extras) { "bundle must not be empty!" }
        try {
            val result = buildApiCall(method, extras)
            val logMessage = String.format(
                "wireguard api call %s finished successfully, result = %s",
                method, result
            )
            LOGGER.verbose(null, logMessage)
            return result
        } catch (ex: Exception) {
            val logMessage = String.format(
                "wireguard api call %s finished with an error",
                method
            )
            LOGGER.warning(ex, logMessage)
            val result = Bundle()
            result.putSerializable(EXTRA_EXCEPTION, ex)
            return result
        }
    }

    private suspend fun buildApiCall(
        method: String,
        extras: Bundle
    ): Bundle = withContext(Dispatchers.IO) {
        val result = Bundle()
        when (method) {
            // Connect returns the server's response parcelable directly; the other two methods
            // fall through to the shared CODE_OK reply.
            METHOD_WIREGUARD_CONNECT -> {
                val config = extractConfig(extras)
                val server = wireguardApi ?: run {
                    result.putParcelable(EXTRA_RESPONSE, null)
                    return@withContext result
                }
                val publicKey = extractPublicKey(extras)
                val response = server.connect(config, publicKey)
                result.putParcelable(EXTRA_RESPONSE, response)
                return@withContext result
            }
            METHOD_WIREGUARD_UPDATE -> {
                // Return params and config are read before the null check, so a missing one throws
                // even when no api is set; public key and session id are read only when the api
                // exists.
                val returnParams = extractReturnParams(extras)
                val config = extractConfig(extras)
                val server = wireguardApi
                if (server != null) {
                    val publicKey = extractPublicKey(extras)
                    val sessionId = extractSessionId(extras)
                    server.pingConnectionStatus(config, returnParams, publicKey, sessionId)
                }
            }
            METHOD_WIREGUARD_DISCONNECT -> {
                val config = extractConfig(extras)
                val returnParams = extractReturnParams(extras)
                val server = wireguardApi
                if (server != null) {
                    val publicKey = extractPublicKey(extras)
                    val sessionId = extractSessionId(extras)
                    server.disconnect(config, returnParams, publicKey, sessionId)
                }
            }
            else -> {
                throw UnsupportedOperationException("method $method not supported")
            }
        }
        // Update and disconnect reply with WireguardCodeResponse(CODE_OK) once their call returns
        // without throwing.
        result.putParcelable(EXTRA_RESPONSE, WireguardCodeResponse(CODE_OK))
        return@withContext result
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Writes are rejected with an exception rather than silently ignored.
        throw UnsupportedOperationException("update not supported")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("insert not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("delete not supported")
    }

    /**
     * Each extractor throws IllegalArgumentException when its key is absent; callSuspend turns
     * that into an EXTRA_EXCEPTION reply.
     */
    private fun extractConfig(bundle: Bundle): String {
        return bundle.getString(EXTRA_CONFIG)
            ?: throw IllegalArgumentException("EXTRA_CONFIG must be provided")
    }

    private fun extractPublicKey(bundle: Bundle): String {
        return bundle.getString(EXTRA_PUBLIC_KEY)
            ?: throw IllegalArgumentException("EXTRA_PUBLIC_KEY must be provided")
    }

    /**
     * Return params arrive as a nested Bundle, so they are read with getBundle rather than
     * getString.
     */
    private fun extractReturnParams(bundle: Bundle): Bundle {
        return bundle.getBundle(EXTRA_RETURN_PARAMS)
            ?: throw IllegalArgumentException("EXTRA_RETURN_PARAMS must be provided")
    }

    private fun extractSessionId(bundle: Bundle): String {
        return bundle.getString(EXTRA_SESSION_ID)
            ?: throw IllegalArgumentException("EXTRA_SESSION_ID must be provided")
    }
}
