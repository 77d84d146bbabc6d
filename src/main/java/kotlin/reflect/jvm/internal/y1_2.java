/*
 * Captures a nested-type receiver and an outer-type instance, and passes both, in that order, to a
 * static method on each invoke.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class y1_2 implements Function0 {

    private final b2_2.a_2 a;
    private final b2_2 b;

    public y1_2(b2_2.a_2 receiver, b2_2 name) {
        this.a = receiver;
        this.b = name;
    }

    @Override
    public Object invoke() {
        return b2_2.a_2.q(a, b);
    }
}
