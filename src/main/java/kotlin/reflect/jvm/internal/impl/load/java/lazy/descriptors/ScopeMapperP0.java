/*
 * Stateless Function1 that casts its argument to MemberScope and returns MediaEncoder.encodeScope
 * for it.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

class ScopeMapperP0 implements Function1 {
    /**
     * With no fields, this single shared instance serves every caller.
     */
    public static final ScopeMapperP0 INSTANCE = new ScopeMapperP0();

    public ScopeMapperP0() {
    }

    @Override
    public Object invoke(Object scope) {
        return MediaEncoder.encodeScope((MemberScope) scope);
    }
}
