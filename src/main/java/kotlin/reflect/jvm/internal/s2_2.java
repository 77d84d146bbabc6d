/*
 * Captures a nested-type receiver when built and returns a static method's result for it on every
 * invoke.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class s2_2 implements Function0 {

    private final q2_2.c_2 a;

    public s2_2(q2_2.c_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return q2_2.c_2.E0(a);
    }
}
