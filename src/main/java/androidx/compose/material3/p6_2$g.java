/*
 * Stateless n_2 singleton that takes a scope argument, traced under key -1707954976, which p6_2
 * reuses for field m_4 (getter g()).
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.x5_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.o_2;

import ib.n_2;

import kotlin.Unit;

final class p6_2$g implements n_2 {
   public static final p6_2$g a = new p6_2$g();

   @o_2
   public final void b(x5_2 scope, b0_2 composer, int changed) {
      // Mask 17 keeps bits 0 and 4, and the flag is false only for the pattern 16: changed=16
      // gives false, changed=17 gives true.
      if (composer.h((changed & 17) != 16, changed & 1)) {
         if (l0_2.l0()) {
            l0_2.A0(-1707954976, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1707954976.<anonymous> (AppBar.kt:446)");
         }

         if (l0_2.l0()) {
            l0_2.z0();
         }
      } else {
         composer.u();
      }

   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // Wrong-typed arguments throw ClassCastException; a null p3 throws NullPointerException.
      this.b((x5_2)p1, (b0_2)p2, ((Number)p3).intValue());
      return Unit.a;
   }
}
