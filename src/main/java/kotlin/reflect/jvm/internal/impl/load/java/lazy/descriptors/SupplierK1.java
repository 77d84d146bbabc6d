/*
 * Function0 bound to one LazyJavaClassMembers that runs LazyJavaClassMembers.computeObjects(owner)
 * only when invoked and returns the outcome.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class SupplierK1 implements Function0 {
    private final LazyJavaClassMembers owner;

    public SupplierK1(LazyJavaClassMembers owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyJavaClassMembers.computeObjects(owner);
    }
}
