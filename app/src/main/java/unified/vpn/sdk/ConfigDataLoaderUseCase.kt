/*
 * Fetches config data by refreshing a token with the partner parameters and passing it to the
 * config check call, over at most three attempts. A network-related failure in either step, or an
 * empty token, returns null at once.
 */
package unified.vpn.sdk

internal class ConfigDataLoaderUseCase(
    private val logger: Logger,
    private val validTokenUseCase: ValidTokenUseCase,
    private val tokenApi: PartnerApi
) {
    suspend fun load(
        commonParameters: Map<String, String>,
        partnerParameters: Map<String, String>,
        configParameters: Map<String, String>
    ): ConfigDataResponse? {
        repeat(3) {
            try {
                val tokenResult: Result<String> = validTokenUseCase.refreshToken(
                    additionalRequestParams = partnerParameters
                )
                if (tokenResult.exceptionOrNull() is NetworkRelatedException) {
                    return null
                }
                // A failed refresh that is not network-related also yields an empty value here, so
                // it returns null without another attempt.
                val tokenValue: String = tokenResult.getOrNull().orEmpty()
                if (tokenValue.isEmpty()) {
                    return null
                }
                val configResult: Result<ConfigDataResponse?> = tokenApi.configCheck(
                    token = tokenValue,
                    params = configParameters,
                    chainParams = commonParameters,
                    additionalRequestParams = partnerParameters.toMap()
                )
                val error = configResult.exceptionOrNull()
                if (error is NetworkRelatedException) {
                    return null
                }
                // On a 401 the token is invalidated and the loop moves on to the next attempt.
                val unauthorized = (error as? PartnerApiException)?.code == 401
                if (unauthorized) {
                    validTokenUseCase.invalidateToken()
                } else {
                    // Any other error or a null body also uses up the attempt, so three such
                    // results end in null.
                    val response: ConfigDataResponse? = configResult.getOrNull()
                    if (response != null) {
                        return response
                    }
                }
            } catch (th: Throwable) {
                // Thrown exceptions are logged and count as a used attempt.
                logger.error(th)
            }
        }
        return null
    }
}
