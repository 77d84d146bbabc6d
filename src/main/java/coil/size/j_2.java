/*
 * A single method, a, that gives an i_2 through the continuation or returns a suspension marker.
 */
package coil.size;

import androidx.annotation.l0_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface j_2 {
    @l0_2
    @Nullable
    Object a(@NotNull Continuation<? super i_2> continuation);
}
