/*
 * Stateless shared two-argument function: invoke casts the first argument to the resolver type and
 * the second to the metadata name type, where a mismatch throws ClassCastException, then forwards
 * both in order.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function2;

class v1_2 implements Function2 {

    public static final v1_2 a = new v1_2();

    public v1_2() {
    }

    @Override
    public Object invoke(Object nameResolver, Object protoQualifiedName) {
        return b2_2.g0((kotlin.reflect.jvm.internal.impl.serialization.deserialization.k0_2) nameResolver,
                      (kotlin.reflect.jvm.internal.impl.metadata.a_2.o_2) protoQualifiedName);
    }
}
