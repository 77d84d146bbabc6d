/*
 * Function0 bound to one LazyJavaClassDescriptor that defers
 * LazyJavaClassDescriptor.getSupertypes(owner) until invoke is called, then returns its result
 * unchanged.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class DescriptorSupplierJ0 implements Function0 {
    private final LazyJavaClassDescriptor owner;

    public DescriptorSupplierJ0(LazyJavaClassDescriptor owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyJavaClassDescriptor.getSupertypes(owner);
    }
}
