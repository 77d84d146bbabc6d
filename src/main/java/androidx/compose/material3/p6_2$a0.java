/*
 * Stateless Function2 singleton traced under key 37575796, which p6_2 reuses for field E (getter
 * A()); its b also carries @t_2 naming androidx.compose.ui.UiComposable as applier.
 */
package androidx.compose.material3;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class p6_2$a0 implements Function2 {
   public static final p6_2$a0 a = new p6_2$a0();

   @o_2
   @t_2(
      applier = "androidx.compose.ui.UiComposable"
   )
   public final void b(b0_2 composer, int changed) {
      // The flag is false only when the low two bits of changed are 2: changed=2 gives false,
      // changed=3 gives true.
      if (composer.h((changed & 3) != 2, changed & 1)) {
         if (l0_2.l0()) {
            l0_2.A0(37575796, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$37575796.<anonymous> (AppBar.kt:2848)");
         }

         if (l0_2.l0()) {
            l0_2.z0();
         }
      } else {
         composer.u();
      }

   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // A wrong-typed argument throws ClassCastException; a null p2 throws NullPointerException.
      this.b((b0_2)p1, ((Number)p2).intValue());
      return Unit.a;
   }
}
