/*
 * Stateless Function1 that casts its argument to SourceClass and returns MediaEncoder.encodeClass
 * for it.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import source.SourceClass;

class TypeMapperN0 implements Function1 {
    /**
     * With no fields, one shared instance covers every caller.
     */
    public static final TypeMapperN0 INSTANCE = new TypeMapperN0();

    public TypeMapperN0() {
    }

    @Override
    public Object invoke(Object clazz) {
        return MediaEncoder.encodeClass((SourceClass) clazz);
    }
}
