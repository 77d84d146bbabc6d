/*
 * Holds one receiver and forwards it to a nested-type static method whenever invoke is called.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class m0_2 implements Function0 {

    private final h0_2 a;

    public m0_2(h0_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return h0_2.b_2.b0(a);
    }
}
