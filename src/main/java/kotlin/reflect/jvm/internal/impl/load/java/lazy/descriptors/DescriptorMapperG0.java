/*
 * Stateless Function1 that casts its argument to ClassifierDescriptor and returns
 * LazyTypeFactory.resolveTypeParameters for it.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

class DescriptorMapperG0 implements Function1 {
    /**
     * The class holds no fields, so this one shared instance can serve every caller.
     */
    public static final DescriptorMapperG0 INSTANCE = new DescriptorMapperG0();

    public DescriptorMapperG0() {
    }

    @Override
    public Object invoke(Object descriptor) {
        return LazyTypeFactory.resolveTypeParameters((ClassifierDescriptor) descriptor);
    }
}
