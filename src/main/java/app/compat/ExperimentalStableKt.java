/*
 * Holds one empty static method, annotated i1_2 with version 1.6.
 */
package app.compat;

import kotlin.i1_2;

public final class ExperimentalStableKt {
   @i1_2(
      version = "1.6"
   )
   public static void noOp() {
   }
}
