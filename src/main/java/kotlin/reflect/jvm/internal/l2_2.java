/*
 * Wraps one receiver so that each call to invoke returns a static method's result for it.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class l2_2 implements Function0 {

    private final n2_2 a;

    public l2_2(n2_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return n2_2.M0(a);
    }
}
