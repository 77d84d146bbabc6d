/*
 * Function0 bound to one LazyJavaClassMembers that runs
 * LazyJavaClassMembers.computeConstructors(owner) only when invoked and returns the outcome.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class SupplierI1 implements Function0 {
    private final LazyJavaClassMembers owner;

    public SupplierI1(LazyJavaClassMembers owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyJavaClassMembers.computeConstructors(owner);
    }
}
