/*
 * Function1 bound to one LazyJavaClassMembers that casts each argument to Name and returns
 * LazyJavaClassMembers.computeMethods(owner, name).
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;

class NameMapperB0 implements Function1 {
    private final LazyJavaClassMembers owner;

    public NameMapperB0(LazyJavaClassMembers owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object name) {
        return LazyJavaClassMembers.computeMethods(owner, (Name) name);
    }
}
