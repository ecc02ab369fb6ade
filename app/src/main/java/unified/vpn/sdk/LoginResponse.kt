/*
 * Gson mapping of a login reply holding the subscriber and its access_token.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

internal data class LoginResponse(
    @SerializedName("subscriber")
    val subscriber: SubscriberEntity,
    @SerializedName("access_token")
    val accessToken: String
)
