/*
 * Holds one receiver and, each time invoke runs, returns the static method's result computed for
 * it.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class j2_2 implements Function0 {

    private final k2_2 a;

    public j2_2(k2_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return k2_2.P0(a);
    }
}
