package unified.vpn.sdk

internal class StoredSectionsReaderUseCase(
    private val storedSectionsDataUseCase: StoredSectionsDataUseCase,
    private val storedSectionsMetaUseCase: StoredSectionsMetaUseCase
) {
    /**
     * Reads sections with given keys from storage.
     * @param paramsHash id of request where to get data from
     * @param sectionKeys list of section keys to read
     */
    suspend fun read(paramsHash: String, sectionKeys: List<String>): SectionList {
        val dataMap: Map<String, String> = storedSectionsDataUseCase.load(paramsHash, sectionKeys)
        val metaMap: Map<String, ConfigSectionMeta> = storedSectionsMetaUseCase.load(paramsHash, sectionKeys)

        val resultMap: MutableMap<String, SectionData> = mutableMapOf()
        // The result follows dataMap's keys, so every requested key gets a section and duplicates
        // collapse into one.
        dataMap.forEach {
            // A key absent from metaMap still gets a section, with empty ids, instead of being
            // dropped.
            val meta = metaMap[it.key]?.let { sourceMeta ->
                SectionMeta(sourceMeta.ids)
            } ?: SectionMeta(ids = emptyList())

            resultMap[it.key] = SectionData(it.key, it.value, meta)
        }

        return SectionList(resultMap)
    }
}
