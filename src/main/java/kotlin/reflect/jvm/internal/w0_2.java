/*
 * Captures a receiver and a nested-type owner, and on each invoke passes both, receiver first, to
 * a static method.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class w0_2 implements Function0 {

    private final h0_2 a;
    private final h0_2.b_2 b;

    public w0_2(h0_2 receiver,
            h0_2.b_2 owner) {
        this.a = receiver;
        this.b = owner;
    }

    @Override
    public Object invoke() {
        return h0_2.b_2.i0(a, b);
    }
}
