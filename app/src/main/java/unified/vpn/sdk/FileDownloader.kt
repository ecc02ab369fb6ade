/*
 * Turns the callback-based stream request of SdkNetworkLayer into suspending calls that return
 * Result values. download sends a GET with no body and empty headers, then resumes with either the
 * response stream or the VpnException. downloadToFile runs download in a new IO-dispatcher scope,
 * copies the stream into a fresh temp file through writeFile, and resumes with that file.
 * Exceptions thrown inside that launched job reach the caller through its exception handler.
 */
package unified.vpn.sdk

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import kotlin.coroutines.resume

class FileDownloader(private val networkLayer: SdkNetworkLayer) {

    companion object {
        private val logger = Logger.create("FileDownloader")
    }

    /**
     * Whichever callback fires resumes the continuation. The stream is handed over still open, so
     * the caller must close it.
     */
    suspend fun download(url: String): Result<InputStream> = suspendCancellableCoroutine { continuation ->
        logger.verbose("Download from %s", url)
        networkLayer.genericRequestStream(
            SdkNetworkLayer.RequestType.GET,
            url,
            null,
            mapOf<String, String>(),
            object : ApiCallback<CallbackDataStream> {
                override fun success(response: CallbackDataStream) {
                    continuation.resume(Result.success(response.stream))
                }

                override fun failure(error: VpnException) {
                    continuation.resume(Result.failure(error))
                }
            }
        )
    }

    suspend fun downloadToFile(url: String): Result<File> = suspendCancellableCoroutine { continuation ->
        // A temp file or copy that fails comes back as Result.failure through the handler.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> continuation.resume(Result.failure(e)) }) {
            val result = download(url)
            result.onFailure { continuation.resume(Result.failure(it)) }
            result.onSuccess {
                // The temp file's name starts with "remote" and ends with "file". Nothing here
                // deletes it.
                val file = File.createTempFile("remote","file")
                // writeFile finishes before resume, so the caller gets the file only after the
                // whole stream is copied and closed.
                continuation.resume(Result.success(it.use { stream -> writeFile(file, stream) }))
            }
        }
    }

    private suspend fun writeFile(file: File, stream: InputStream): File = withContext(Dispatchers.IO) {
        file.outputStream().use { out ->
            val bytes = ByteArray(10240)
            // Copies in 10240-byte chunks until read returns -1 at the end of the stream. A read
            // of zero bytes also ends the copy.
            while (true) {
                val read = stream.read(bytes)
                if (read <= 0) {
                    break
                } else {
                    out.write(bytes, 0, read)
                }
            }
        }
        // Returned only after use has closed the output stream, so the file contents are complete.
        file
    }
}
