/*
 * Wraps one receiver so that each call to invoke returns a static method's result for it.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class u1_2 implements Function0 {

    private final b2_2 a;

    public u1_2(b2_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return b2_2.f0(a);
    }
}
