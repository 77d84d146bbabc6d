/*
 * Function0 holding a LazyJavaContext and a LazyScopeOwner that defers LazyScopeOwner.createScope
 * until invoked and returns its result.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaContext;

class ScopeSupplierP0 implements Function0 {
    private final LazyJavaContext context;
    private final LazyScopeOwner owner;

    public ScopeSupplierP0(LazyJavaContext context, LazyScopeOwner owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyScopeOwner.createScope(context, owner);
    }
}
