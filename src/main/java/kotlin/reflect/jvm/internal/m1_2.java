/*
 * Captures one receiver when built and returns the static method's result for it on every invoke.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class m1_2 implements Function0 {

    private final n1_2 a;

    public m1_2(n1_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return n1_2.f1(a);
    }
}
