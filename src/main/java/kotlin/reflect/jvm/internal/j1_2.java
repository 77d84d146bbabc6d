/*
 * Captures one receiver when built and, on each invoke, returns the static method's result for
 * that receiver.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class j1_2 implements Function0 {

    private final i1_2 a;

    public j1_2(i1_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return i1_2.b_2.c(a);
    }
}
