/*
 * Function1 holding a LazyScopeOwner and a LazyJavaContext that casts each argument to
 * LazyScopeOwner.ScopeKey and returns LazyScopeOwner.mapScopeKey(owner, context, key).
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaContext;

class ScopeMapperJ0 implements Function1 {
    private final LazyScopeOwner owner;
    private final LazyJavaContext context;

    public ScopeMapperJ0(LazyScopeOwner owner, LazyJavaContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object invoke(Object node) {
        return LazyScopeOwner.mapScopeKey(owner, context, (LazyScopeOwner.ScopeKey) node);
    }
}
