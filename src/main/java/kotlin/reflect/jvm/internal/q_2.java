/*
 * Stateless shared function: invoke casts its argument to Method, which throws ClassCastException
 * otherwise, and returns a nested static method's result.
 */
package kotlin.reflect.jvm.internal;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

class q_2 implements Function1 {

    public static final q_2 a = new q_2();

    public q_2() {
    }

    @Override
    public Object invoke(Object from) {
        return r_2.a_2.c((Method) from);
    }
}
