/*
 * Fetches a config section through PartnerApi and passes its stream to SectionStoreUseCase,
 * producing the section text or a file path.
 */
package unified.vpn.sdk

class SectionVersionLoaderUseCase(
    private val tokenApi: PartnerApi,
    private val sectionStoreUseCase: SectionStoreUseCase
) {
    /**
     * mapCatching turns an exception from store into a failure, so getOrNull returns null when
     * either the fetch or the store fails.
     */
    suspend fun load(
        storeToFile: Boolean,
        meta: ConfigSectionMeta?,
        attributionParams: Map<String, String>,
        section: String,
        version: String
    ): String? = tokenApi.configGet(meta, section, version, attributionParams).mapCatching { stream ->
        sectionStoreUseCase.store(
            section = section,
            version = version,
            file = storeToFile,
            stream = stream
        )
    }.getOrNull()
}
