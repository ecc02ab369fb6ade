// Replacement for the maker's toolkit library (not served by any registry): names a class to be
// built by ClassInflator. Own code.
package com.anchorfree.toolkit.clz;

public class ClassSpec<T> {
    private final String type;

    public ClassSpec(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
