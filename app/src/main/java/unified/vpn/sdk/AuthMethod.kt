/*
 * Builds read-only sign-in credentials. Each companion factory pairs one fixed provider name with
 * the caller's token. No factory sets deviceId, so it can only be attached afterwards through
 * withDeviceId. All three fields are vals, so an instance never changes once built.
 */
package unified.vpn.sdk

/**
 * Sign-in credential. type names the provider and accessToken holds its token. Of the factories,
 * only anonymous() leaves the token null.
 */
class AuthMethod(
    val type: String,
    val accessToken: String? = null,
    val deviceId: String? = null,
) {
    companion object {
        /**
         * These names are private, so code outside this class reaches them only through the
         * matching factories; custom() is the route for any other type string.
         */
        private const val CUSTOM_OAUTH = "oauth"
        private const val PANGO = "pango"
        private const val ANONYMOUS = "anonymous"
        private const val GITHUB = "github"
        private const val GOOGLE = "google"
        private const val FACEBOOK = "facebook"
        private const val TWITTER = "twitter"
        private const val FIREBASE = "firebase"

        @JvmStatic
        fun github(accessToken: String): AuthMethod =
            AuthMethod(
                type = GITHUB,
                accessToken = accessToken,
            )

        @JvmStatic
        fun pango(accessToken: String): AuthMethod =
            AuthMethod(
                type = PANGO,
                accessToken = accessToken,
            )

        @JvmStatic
        fun google(accessToken: String): AuthMethod =
            AuthMethod(
                type = GOOGLE,
                accessToken = accessToken,
            )

        @JvmStatic
        fun facebook(accessToken: String): AuthMethod =
            AuthMethod(
                type = FACEBOOK,
                accessToken = accessToken,
            )

        @JvmStatic
        fun twitter(accessToken: String): AuthMethod =
            AuthMethod(
                type = TWITTER,
                accessToken = accessToken,
            )

        @JvmStatic
        fun customOauth(accessToken: String): AuthMethod =
            AuthMethod(
                type = CUSTOM_OAUTH,
                accessToken = accessToken,
            )

        /**
         * Passes null explicitly, though the constructor default would give the same result.
         */
        @JvmStatic
        fun anonymous(): AuthMethod =
            AuthMethod(
                type = ANONYMOUS,
                accessToken = null,
            )

        /**
         * As in every factory here, the token is stored exactly as given, with no check of its
         * format or emptiness.
         */
        @JvmStatic
        fun firebase(accessToken: String): AuthMethod =
            AuthMethod(
                type = FIREBASE,
                accessToken = accessToken,
            )

        /**
         * type is used as given and is not checked against the built-in names.
         */
        @JvmStatic
        fun custom(accessToken: String, type: String): AuthMethod =
            AuthMethod(
                type = type,
                accessToken = accessToken,
            )
    }

    /**
     * Returns a new instance with the same type and token. This one is left unchanged.
     */
    fun withDeviceId(deviceId: String): AuthMethod =
        AuthMethod(
            type,
            accessToken,
            deviceId,
        )
}
