/*
 * Reads and clears stored section payloads and the saved request list through the config storage
 * repository; each request carries a params hash plus section keys, which clearing uses to find
 * the data to delete.
 */
package unified.vpn.sdk

internal class StoredSectionsDataUseCase(private val configStorageRepository: ConfigStorageRepository) {

    suspend fun updateRequests(requests: List<RequestData>) {
        return configStorageRepository.saveRequests(requests)
    }

    suspend fun clearSectionData(paramsHash: String, sectionKey: String) {
        return configStorageRepository.deleteSectionData(paramsHash, sectionKey)
    }

    suspend fun clearSectionsData() {
        loadRequests().forEach { requestData ->
            requestData.sectionKeys().forEach { key ->
                clearSectionData(requestData.paramsHash(), key)
            }
        }
        // Requests are loaded again here rather than reused from the loop above.
        configStorageRepository.deleteRequests(loadRequests())
    }

    suspend fun loadRequests(): List<RequestData> {
        return configStorageRepository.loadRequests()
    }

    suspend fun load(paramsHash: String, sectionKeys: List<String>): Map<String, String> =
        sectionKeys.associateWith {
            configStorageRepository.getSectionData(paramsHash, it)
        }
}
