/*
 * Captures a receiver, an int index and an owner, and on every invoke passes all three unchanged,
 * in that order, to a static method and returns its result.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class z2_2 implements Function0 {

    private final a3_2 a;
    private final int b;
    private final kotlin.h0_2 c;

    public z2_2(a3_2 receiver,
            int index,
            kotlin.h0_2 owner) {
        this.a = receiver;
        this.b = index;
        this.c = owner;
    }

    @Override
    public Object invoke() {
        return a3_2.r(a, b, c);
    }
}
