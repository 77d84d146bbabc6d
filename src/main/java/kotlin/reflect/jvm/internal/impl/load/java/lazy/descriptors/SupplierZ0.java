/*
 * Function0 holding a LazyJavaContext and a LazyJavaClassMembers that defers
 * LazyJavaClassMembers.computeFieldDescriptors until invoked and returns its result.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaContext;

class SupplierZ0 implements Function0 {
    private final LazyJavaContext context;
    private final LazyJavaClassMembers owner;

    public SupplierZ0(LazyJavaContext context, LazyJavaClassMembers owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyJavaClassMembers.computeFieldDescriptors(context, owner);
    }
}
