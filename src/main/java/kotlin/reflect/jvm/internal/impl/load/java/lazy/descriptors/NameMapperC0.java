/*
 * Function1 bound to one LazyJavaClassMembers that casts each argument to Name and returns
 * LazyJavaClassMembers.computeProperties(owner, name).
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;

class NameMapperC0 implements Function1 {
    private final LazyJavaClassMembers owner;

    public NameMapperC0(LazyJavaClassMembers owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object name) {
        return LazyJavaClassMembers.computeProperties(owner, (Name) name);
    }
}
