/*
 * Declares an empty public final class with no declared fields or methods.
 */
package kotlin.reflect.jvm.internal;

public final class j_2 {
}
