/*
 * Writes a fetched section stream on the IO dispatcher, either returning its text or copying it
 * into a file under root and returning that file's absolute path.
 */
package unified.vpn.sdk

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SectionStoreUseCase(private val root: File) {

    private suspend fun saveToFile(section: String, version: String, stream: InputStream): String =
        withContext(Dispatchers.IO) {
            // Section "dns" with version "3" gives a file named dns_3, and an existing file with
            // that name is overwritten.
            val outputFile = File(root, "${section}_${version}")
            val outputStream = FileOutputStream(outputFile)
            outputStream.use {
                // Both streams are closed after the copy, even when copyTo throws.
                stream.use { it.copyTo(outputStream) }
            }
            return@withContext outputFile.absolutePath
        }

    suspend fun store(
        section: String,
        version: String,
        file: Boolean,
        stream: InputStream
    ): String? = withContext(Dispatchers.IO) {
        // Without a file target the section content is returned as text
        if (!file) {
            stream.use {
                return@withContext it.bufferedReader().readText()
            }
        }
        return@withContext saveToFile(section, version, stream)
    }
}
