/*
 * Holds one config section name for a fetch request. isRequired always returns false, so every
 * descriptor counts as optional.
 */
package unified.vpn.sdk;

/** Names a config section to fetch; no caller marks one as required. */
public class SectionDescriptor {
    private final String sectionName;

    public SectionDescriptor(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public boolean isRequired() {
        return false;
    }
}
