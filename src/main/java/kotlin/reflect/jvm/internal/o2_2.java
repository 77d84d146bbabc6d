/*
 * Wraps one receiver so that each call to invoke returns a static method's result for it.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class o2_2 implements Function0 {

    private final q2_2 a;

    public o2_2(q2_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return q2_2.B0(a);
    }
}
