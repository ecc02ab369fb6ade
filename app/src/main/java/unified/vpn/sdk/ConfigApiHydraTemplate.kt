/*
 * Supplies a Hydra template by finding the config for the client's carrier id and fetching its
 * template section, blocking the calling thread with runBlocking. A thrown error, an unknown
 * carrier or a missing section yields null.
 */
package unified.vpn.sdk

import kotlinx.coroutines.runBlocking

class ConfigApiHydraTemplate(private val configs: Map<String, Config>) : HydraTemplateSource {
    override fun read(
        clientInfo: ClientInfo,
        sessionConfig: SessionConfig,
        credentials: PartnerApiCredentials,
        extras: MutableMap<String, String?>
    ): String? {
        return runBlocking {
            runCatching {
                // An unknown carrier returns null before the extras map is touched.
                val config = configs[clientInfo.carrierId] ?: return@runBlocking null
                val section = config.fetch(
                    listOf(HydraTemplateSection),
                    emptyMap(),
                ).getSection(HydraTemplateSection)

                // The section's meta ids are stored comma-joined, so ids 3 and 7 become "3,7".
                // Without a section, the key is set to null.
                extras[EXTRA_CONFIG_ID] = section?.meta?.ids?.joinToString(separator = ",")

                section?.content
            }.getOrNull()
        }
    }

    object HydraTemplateSection : SectionDescriptor(
        SECTION_SDK_HYDRA_TEMPLATE,
    )

    companion object {
        const val EXTRA_CONFIG_ID = "hydra_template_config_id"
        const val SECTION_SDK_HYDRA_TEMPLATE = "sdk_hydra_template"
    }
}
