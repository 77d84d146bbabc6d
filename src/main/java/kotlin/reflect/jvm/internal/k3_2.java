/*
 * Stateless shared function: invoke casts its argument to the descriptor type, which throws
 * ClassCastException on a mismatch, then returns the static result.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function1;

class k3_2 implements Function1 {

    public static final k3_2 a = new k3_2();

    public k3_2() {
    }

    @Override
    public Object invoke(Object from) {
        return l3_2.i((kotlin.reflect.jvm.internal.impl.descriptors.t1_2) from);
    }
}
