/*
 * Helpers for pixel dimensions. a wraps an int in c_2.a_2, and b returns that stored value for a
 * c_2.a_2 or the fallback's result for any other dimension.
 */
package coil.size;

import androidx.annotation.t0_2;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class a_2 {
    @NotNull
    public static final c_2.a_2 a(@t0_2 int px) {
        return new c_2.a_2(px);
    }

    public static final int b(@NotNull c_2 dimension, @NotNull Function0<Integer> fallback) {
        if (dimension instanceof c_2.a_2) {
            return ((c_2.a_2) dimension).a;
        }
        return fallback.invoke().intValue();
    }
}
