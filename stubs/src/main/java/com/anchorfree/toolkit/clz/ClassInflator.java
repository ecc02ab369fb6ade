// Replacement for the maker's toolkit library (not served by any registry): builds an instance of
// the class a ClassSpec names through its no-argument constructor. Own code.
package com.anchorfree.toolkit.clz;

public class ClassInflator {
    private static final ClassInflator INSTANCE = new ClassInflator();

    public static ClassInflator getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T inflateClass(ClassSpec<T> spec) throws ReflectiveOperationException {
        return (T) Class.forName(spec.getType()).getDeclaredConstructor().newInstance();
    }
}
