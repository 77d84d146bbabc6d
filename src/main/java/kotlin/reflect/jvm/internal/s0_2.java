/*
 * Captures a type, an owner and a receiver, and on each invoke passes all three, in exactly that
 * order, to one static method and returns its result; the constructor's parameter order matches.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class s0_2 implements Function0 {

    private final kotlin.reflect.jvm.internal.impl.types.t0_2 a;
    private final h0_2.b_2 b;
    private final h0_2 c;

    public s0_2(kotlin.reflect.jvm.internal.impl.types.t0_2 type, h0_2.b_2 owner, h0_2 receiver) {
        this.a = type;
        this.b = owner;
        this.c = receiver;
    }

    @Override
    public Object invoke() {
        return h0_2.b_2.k0(a, b, c);
    }
}
