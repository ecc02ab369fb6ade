package unified.vpn.sdk;

/** Names a config section to fetch, and whether it is required. */
public class SectionDescriptor {
    private final String sectionName;
    private final boolean required;

    public SectionDescriptor(String sectionName) {
        this(sectionName, false);
    }

    public SectionDescriptor(String sectionName, boolean required) {
        this.sectionName = sectionName;
        this.required = required;
    }

    public String getSectionName() {
        return sectionName;
    }

    public boolean isRequired() {
        return required;
    }
}
