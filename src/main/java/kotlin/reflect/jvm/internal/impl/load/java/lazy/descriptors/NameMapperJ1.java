/*
 * Function1 holding a LazyJavaClassMembers and a LazyJavaContext that casts each argument to Name
 * and returns LazyJavaClassMembers.computeNamed(owner, context, name).
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaContext;
import kotlin.reflect.jvm.internal.impl.name.Name;

class NameMapperJ1 implements Function1 {
    private final LazyJavaClassMembers owner;
    private final LazyJavaContext context;

    public NameMapperJ1(LazyJavaClassMembers owner, LazyJavaContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object invoke(Object name) {
        return LazyJavaClassMembers.computeNamed(owner, context, (Name) name);
    }
}
