/*
 * Stateless Function2 singleton traced under key -1113422563, which p6_2 reuses when building
 * field A (getter a()).
 */
package androidx.compose.material3;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class p6_2$a implements Function2 {
   public static final p6_2$a a = new p6_2$a();

   @o_2
   public final void b(b0_2 composer, int changed) {
      // The flag is false only when the low two bits of changed are 2: changed=2 gives false,
      // changed=3 gives true.
      if (composer.h((changed & 3) != 2, changed & 1)) {
         if (l0_2.l0()) {
            l0_2.A0(-1113422563, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1113422563.<anonymous> (AppBar.kt:867)");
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
