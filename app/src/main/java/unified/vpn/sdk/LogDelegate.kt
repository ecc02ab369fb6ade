/*
 * Pluggable sink for log calls and log dump files; Logger forwards every message to one delegate,
 * and EMPTY_DELEGATE discards everything.
 */
package unified.vpn.sdk

import java.io.File

internal interface LogDelegate {

    /**
     * Logger passes android.util.Log level constants as priority, and message and args arrive
     * unformatted, so any formatting is up to the implementation.
     */
    fun log(
        priority: Int,
        error: Throwable?,
        tag: String,
        message: String,
        vararg args: Any?
    )

    /**
     * May return null, as EMPTY_DELEGATE always does.
     */
    fun getLogDump(rootDir: File): File?

    companion object {

        @JvmField
        val EMPTY_DELEGATE = object : LogDelegate {
            override fun log(
                priority: Int,
                error: Throwable?,
                tag: String,
                message: String,
                vararg args: Any?
            ) = Unit

            override fun getLogDump(rootDir: File): File? {
                return null
            }
        }
    }
}
