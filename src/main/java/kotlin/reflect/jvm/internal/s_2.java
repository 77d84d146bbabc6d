/*
 * Stateless shared function: invoke casts its argument to Class, which throws ClassCastException
 * otherwise, and returns a nested static method's result.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function1;

class s_2 implements Function1 {

    public static final s_2 a = new s_2();

    public s_2() {
    }

    @Override
    public Object invoke(Object from) {
        return r_2.b_2.c((Class<?>) from);
    }
}
