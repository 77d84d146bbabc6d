/*
 * Function0 bound to one LazyTypeFactory that defers LazyTypeFactory.computeTypes(owner) until
 * invoked and returns its result unchanged.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class TypeSupplierU implements Function0 {
    private final LazyTypeFactory owner;

    public TypeSupplierU(LazyTypeFactory owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyTypeFactory.computeTypes(owner);
    }
}
