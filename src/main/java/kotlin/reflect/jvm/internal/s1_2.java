/*
 * Wraps one receiver so that each call to invoke returns a static method's result for it.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class s1_2 implements Function0 {

    private final t1_2 a;

    public s1_2(t1_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return t1_2.R0(a);
    }
}
