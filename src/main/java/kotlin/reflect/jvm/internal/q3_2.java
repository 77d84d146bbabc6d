/*
 * Looks up an enum constant by its exact name through Enum.valueOf, which throws on unknown names.
 */
package kotlin.reflect.jvm.internal;

class q3_2 {

    public static Object a(Class<? extends Enum<?>> enumClass, String name) {
        return Enum.valueOf((Class) enumClass, name);
    }
}
