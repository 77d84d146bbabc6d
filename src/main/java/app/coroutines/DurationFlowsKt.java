/*
 * Lets millisecond-based coroutine and flow calls take a java.time.Duration instead. Each public
 * method converts its duration through toSafeMillis and passes the result to a library call. It
 * then returns whatever that call returns.
 */
package app.coroutines;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.selects.SelectBuilder;
import kotlinx.coroutines.selects.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine and flow helpers taking a {@link Duration}, converted to milliseconds.
 */
public final class DurationFlowsKt {
   // Non-positive durations map to 0, sub-millisecond ones to 1, and values past Long millis to Long.MAX_VALUE.
   private static final long toSafeMillis(Duration $this$toSafeMillis) {
      if ($this$toSafeMillis.compareTo(Duration.ZERO) <= 0) {
         return 0L;
      } else if ($this$toSafeMillis.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
         // Any positive duration up to one millisecond yields 1, including exactly 1 ms and 500
         // microseconds. A tiny positive duration therefore never turns into 0.
         return 1L;
      } else {
         // Long.MAX_VALUE milliseconds is 9223372036854775 seconds plus 807 ms. Checking the
         // seconds and nanos first avoids the ArithmeticException that Duration.toMillis throws on
         // overflow. Below that limit, toMillis truncates, so 1.9 ms gives 1.
         return $this$toSafeMillis.getSeconds() >= 9223372036854775L && ($this$toSafeMillis.getSeconds() != 9223372036854775L || $this$toSafeMillis.getNano() >= 807000000) ? Long.MAX_VALUE : $this$toSafeMillis.toMillis();
      }
   }

   @FlowPreview
   @NotNull
   public static final <T> Flow<T> debounceFlow(@NotNull Flow<? extends T> $this$debounce, @NotNull Duration timeout) {
      return FlowKt.c0($this$debounce, toSafeMillis(timeout));
   }

   @Nullable
   public static final Object delayFor(@NotNull Duration $this$delayFor, @NotNull Continuation<? super Unit> $completion) {
      Object result = DelayKt.b(toSafeMillis($this$delayFor), $completion);
      // If the call suspended, its marker is returned unchanged so the caller suspends as well.
      // Otherwise the call finished at once and Unit is returned.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public static final <R> void selectTimeout(@NotNull SelectBuilder<? super R> $this$selectTimeout, @NotNull Duration duration, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
      c_2.a($this$selectTimeout, toSafeMillis(duration), block);
   }

   @FlowPreview
   @NotNull
   public static final <T> Flow<T> sampleFlow(@NotNull Flow<? extends T> $this$sample, @NotNull Duration period) {
      return FlowKt.D1($this$sample, toSafeMillis(period));
   }

   @Nullable
   public static final <T> Object withTimeout(@NotNull Duration $this$withTimeout, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> $completion) {
      // The duration is the receiver here, and the block and continuation pass straight through.
      return TimeoutKt.c(toSafeMillis($this$withTimeout), block, $completion);
   }

   @Nullable
   public static final <T> Object withTimeoutOrNull(@NotNull Duration $this$withTimeoutOrNull, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> $completion) {
      return TimeoutKt.e(toSafeMillis($this$withTimeoutOrNull), block, $completion);
   }
}
