/*
 * Wraps one receiver so that each invoke forwards it to a static method on the nested type.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class k0_2 implements Function0 {

    private final h0_2 a;

    public k0_2(h0_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return h0_2.b_2.F(a);
    }
}
