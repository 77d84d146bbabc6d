/*
 * A singleton with no other members; the private constructor allows INSTANCE as the only instance.
 */
package app.firebase.config;

import org.jetbrains.annotations.NotNull;

public final class FireKtxDefaults {
   @NotNull
   public static final FireKtxDefaults INSTANCE = new FireKtxDefaults();

   private FireKtxDefaults() {
   }
}
