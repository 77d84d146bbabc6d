/*
 * Holds one receiver and passes it to a static method each time invoke runs, returning that
 * result.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class w_2 implements Function0 {

    private final e0_2 a;

    public w_2(e0_2 receiver) {
        this.a = receiver;
    }

    @Override
    public Object invoke() {
        return e0_2.Z(a);
    }
}
