/*
 * Loads configuration sections for a request and returns whatever is stored locally. fetch builds
 * a RequestData from the parameters and a map from section name to required flag, asks the fetcher
 * to load it, then reads stored sections by that request's parameter hash. reset clears the token
 * and the stored section data.
 */
package unified.vpn.sdk

internal class CarrierConfigImpl(
    private val logger: Logger,
    private val configTokenUseCase: ConfigTokenUseCase,
    private val configFetcherUseCase: ConfigFetcherUseCase,
    private val storedSectionsReaderUseCase: StoredSectionsReaderUseCase,
    private val storedSectionsDataUseCase: StoredSectionsDataUseCase
) : Config {

    override suspend fun fetch(
        sections: List<SectionDescriptor>,
        params: Map<String, String>
    ): SectionList {
        val requestData = RequestData(
            parameters = params,
            sectionsMap = sections.associate { it.sectionName to it.isRequired }
        )
        // A failed load is only logged, so previously stored sections are still returned.
        try {
            configFetcherUseCase.load(requestData)
            logger.info("Hermes config updated, check dump")
        } catch (e: Throwable) {
            logger.error(e)
        }
        // Reads use the hash of the same request that was loaded.
        val paramsHash = requestData.paramsHash()
        val requestedSectionNameList = sections.map { it.sectionName }
        return storedSectionsReaderUseCase.read(
            paramsHash,
            requestedSectionNameList
        )
    }

    override suspend fun reset() {
        configTokenUseCase.clearToken()
        storedSectionsDataUseCase.clearSectionsData()
    }

    companion object {
        /**
         * 15 * 60 gives 900 seconds; the L suffix makes the constant a Long.
         */
        const val CACHE_TTL_SECONDS = 15 * 60L // 15 min
    }
}
