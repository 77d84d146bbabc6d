/*
 * Stateless shared function: invoke casts its argument to Class, which throws ClassCastException
 * otherwise, and returns a static method's result.
 */
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function1;

class n3_2 implements Function1 {

    public static final n3_2 a = new n3_2();

    public n3_2() {
    }

    @Override
    public Object invoke(Object from) {
        return o3_2.a((Class<?>) from);
    }
}
