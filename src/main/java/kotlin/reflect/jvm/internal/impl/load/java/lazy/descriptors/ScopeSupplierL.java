/*
 * Function0 bound to one LazyJavaPackage that defers LazyJavaPackage.getScope(owner) until invoked
 * and returns its result unchanged.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class ScopeSupplierL implements Function0 {
    private final LazyJavaPackage owner;

    public ScopeSupplierL(LazyJavaPackage owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyJavaPackage.getScope(owner);
    }
}
