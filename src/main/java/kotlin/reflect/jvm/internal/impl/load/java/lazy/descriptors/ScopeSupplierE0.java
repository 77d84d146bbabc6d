/*
 * Function0 holding a LazyJavaClassMembers and a LazyJavaContext that defers
 * LazyJavaClassMembers.computeScope(owner, context) until invoked and returns its result.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaContext;

class ScopeSupplierE0 implements Function0 {
    private final LazyJavaClassMembers owner;
    private final LazyJavaContext context;

    public ScopeSupplierE0(LazyJavaClassMembers owner, LazyJavaContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return LazyJavaClassMembers.computeScope(owner, context);
    }
}
