/*
 * Captures a receiver and a supplier function and hands both to a static method on each invoke;
 * the supplier itself is not called here.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class x2_2 implements Function0 {

    private final a3_2 a;
    private final Function0 b;

    public x2_2(a3_2 receiver, Function0 supplier) {
        this.a = receiver;
        this.b = supplier;
    }

    @Override
    public Object invoke() {
        return a3_2.o(a, b);
    }
}
