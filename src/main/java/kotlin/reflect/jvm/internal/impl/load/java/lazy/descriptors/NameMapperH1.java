/*
 * Function1 holding a ClassifierDescriptor and a LazyJavaClassMembers that casts each argument to
 * Name and returns LazyJavaClassMembers.createDescriptor with all three.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

class NameMapperH1 implements Function1 {
    private final ClassifierDescriptor descriptor;
    private final LazyJavaClassMembers owner;

    public NameMapperH1(ClassifierDescriptor descriptor, LazyJavaClassMembers owner) {
        this.descriptor = descriptor;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object name) {
        return LazyJavaClassMembers.createDescriptor(descriptor, owner, (Name) name);
    }
}
