/*
 * Stateless Function1 that casts its argument to SourceClass and returns
 * LazyJavaClassMembers.mapClass for it.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import source.SourceClass;

class TypeMapperA0 implements Function1 {
    /**
     * With no fields, one shared instance is enough for every caller.
     */
    public static final TypeMapperA0 INSTANCE = new TypeMapperA0();

    public TypeMapperA0() {
    }

    @Override
    public Object invoke(Object clazz) {
        return LazyJavaClassMembers.mapClass((SourceClass) clazz);
    }
}
