/*
 * Function0 bound to one LazyJavaClassDescriptor that defers
 * LazyJavaClassDescriptor.getTypeParameters(owner) until invoke is called, then returns its result
 * unchanged.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class DescriptorSupplierK0 implements Function0 {
    private final LazyJavaClassDescriptor owner;

    public DescriptorSupplierK0(LazyJavaClassDescriptor owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyJavaClassDescriptor.getTypeParameters(owner);
    }
}
