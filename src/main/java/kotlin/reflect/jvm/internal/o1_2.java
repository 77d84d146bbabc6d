/*
 * Captures one receiver when built and returns the static method's result for it on every invoke.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class o1_2 implements Function0 {

    private final p1_2 a;

    public o1_2(p1_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return p1_2.R0(a);
    }
}
