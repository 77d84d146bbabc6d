/*
 * Stateless shared no-argument function whose invoke returns a parameterless static method's
 * result.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function0;

class u0_2 implements Function0 {

    public static final u0_2 a = new u0_2();

    public u0_2() {
    }

    @Override
    public Object invoke() {
        return h0_2.b_2.l0();
    }
}
