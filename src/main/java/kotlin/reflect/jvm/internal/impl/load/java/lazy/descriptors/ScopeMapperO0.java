/*
 * Function1 bound to one Name that casts each argument to MemberScope and returns
 * MediaEncoder.encodeName(name, scope).
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;

class ScopeMapperO0 implements Function1 {
    private final Name name;

    public ScopeMapperO0(Name name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object scope) {
        return MediaEncoder.encodeName(name, (kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope) scope);
    }
}
