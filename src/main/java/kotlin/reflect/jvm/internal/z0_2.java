/*
 * Captures an owner and a receiver and passes them, owner first, to a static method whenever
 * invoke runs.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class z0_2 implements Function0 {

    private final h0_2.b_2 a;
    private final h0_2 b;

    public z0_2(h0_2.b_2 owner, h0_2 receiver) {
        this.a = owner;
        this.b = receiver;
    }

    @Override
    public Object invoke() {
        return h0_2.b_2.e0(a, b);
    }
}
