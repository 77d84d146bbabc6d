/*
 * Captures a nested-type receiver when built and returns a static method's result for it on every
 * invoke.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class u2_2 implements Function0 {

    private final q2_2.d_2 a;

    public u2_2(q2_2.d_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return q2_2.d_2.E0(a);
    }
}
