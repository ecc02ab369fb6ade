/*
 * Loads and saves per-section metadata for one params hash, with one repository call per section
 * key.
 */
package unified.vpn.sdk

internal class StoredSectionsMetaUseCase(
    private val configStorageRepository: ConfigStorageRepository
) {
    suspend fun load(paramsHash: String, sectionKeys: List<String>): Map<String, ConfigSectionMeta> =
        sectionKeys.associateWith {
            // Missing metadata becomes an empty id list, so every requested key maps to a non-null
            // value.
            configStorageRepository.getSectionMeta(paramsHash, it) ?: ConfigSectionMeta(emptyList())
        }

    suspend fun save(paramsHash: String, meta: Map<String, ConfigSectionMeta>) {
        meta.forEach { (sectionKey, sectionMeta) ->
            configStorageRepository.updateSectionMeta(
                paramsHash,
                sectionKey,
                sectionMeta
            )
        }
    }
}
