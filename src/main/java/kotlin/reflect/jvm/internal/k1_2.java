/*
 * Captures a receiver and a string and passes both, in that order, to a static method each time
 * invoke runs.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class k1_2 implements Function0 {

    private final n1_2 a;
    private final String b;

    public k1_2(n1_2 receiver, String name) {
        this.a = receiver;
        this.b = name;
    }

    @Override
    public Object invoke() {
        return n1_2.g1(a, b);
    }
}
