/*
 * Wraps one receiver so that each call to invoke returns a static method's result for it.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class q1_2 implements Function0 {

    private final r1_2 a;

    public q1_2(r1_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return r1_2.R0(a);
    }
}
