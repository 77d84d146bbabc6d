/*
 * Stateless shared function: invoke casts its argument to the descriptor type, which throws
 * ClassCastException on a mismatch, then returns the static result.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function1;

class j3_2 implements Function1 {

    public static final j3_2 a = new j3_2();

    public j3_2() {
    }

    @Override
    public Object invoke(Object from) {
        return l3_2.g((kotlin.reflect.jvm.internal.impl.descriptors.t1_2) from);
    }
}
