// Replacement for the maker's toolkit library (not served by any registry): null check. Own code.
package com.anchorfree.toolkit.utils;

import androidx.annotation.NonNull;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    @NonNull
    public static <T> T requireNonNull(T obj) {
        if (obj == null) throw new NullPointerException();
        return obj;
    }
}
