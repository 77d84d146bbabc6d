/*
 * Function0 bound to one LazyTypeFactory that runs LazyTypeFactory.computeNestedTypes(owner) only
 * when invoked and returns its result unchanged.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class TypeSupplierV implements Function0 {
    private final LazyTypeFactory owner;

    public TypeSupplierV(LazyTypeFactory owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyTypeFactory.computeNestedTypes(owner);
    }
}
