/*
 * Wraps the Gson-parsed "sections_map" object, whose keys are section names; a lookup by
 * descriptor uses the descriptor's section name as the key.
 */
package unified.vpn.sdk

import com.google.gson.annotations.SerializedName

data class SectionList(
    @SerializedName(value = "sections_map")
    private val sectionsMap: Map<String, SectionData>
) {

    fun getSectionsMap(): Map<String, SectionData> = sectionsMap

    fun isEmpty(): Boolean = sectionsMap.isEmpty()

    fun getAllSections(): Map<String, SectionData> = sectionsMap

    fun getSection(sectionDescriptor: SectionDescriptor): SectionData? {
        return sectionsMap.get(sectionDescriptor.getSectionName())
    }
}
