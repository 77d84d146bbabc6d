/*
 * Wraps one receiver so that each invoke forwards it to a static method on the nested type.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class w1_2 implements Function0 {

    private final b2_2 a;

    public w1_2(b2_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return b2_2.a_2.n(a);
    }
}
