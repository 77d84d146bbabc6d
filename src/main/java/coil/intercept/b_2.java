/*
 * Contract for a suspending interceptor. Its a takes the chain and a continuation and returns a
 * j_2 or a suspension marker. The chain gives its request and size, proceeds through a, and b and
 * c return chains for another request or size.
 */
package coil.intercept;

import coil.request.i_2;
import coil.request.j_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface b_2 {

    interface a_2 {
        @Nullable
        Object a(@NotNull i_2 request, @NotNull Continuation<? super j_2> continuation);

        @f4.a_2
        @NotNull
        a_2 b(@NotNull i_2 request);

        @NotNull
        a_2 c(@NotNull coil.size.i_2 size);

        @NotNull
        i_2 getRequest();

        @NotNull
        coil.size.i_2 getSize();
    }

    @Nullable
    Object a(@NotNull a_2 chain, @NotNull Continuation<? super j_2> continuation);
}
