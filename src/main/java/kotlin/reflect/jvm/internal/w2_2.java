/*
 * Captures one receiver when built and returns the static method's result for it on every invoke.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class w2_2 implements Function0 {

    private final a3_2 a;

    public w2_2(a3_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return a3_2.v(a);
    }
}
