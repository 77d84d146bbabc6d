/*
 * Captures a nested-type receiver when built and returns a static method's result for it on every
 * invoke.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class z1_2 implements Function0 {

    private final b2_2.a_2 a;

    public z1_2(b2_2.a_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return b2_2.a_2.p(a);
    }
}
