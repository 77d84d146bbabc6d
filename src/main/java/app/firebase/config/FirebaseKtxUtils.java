/*
 * Has only a private constructor, so it cannot be instantiated and has no behavior.
 */
package app.firebase.config;

public final class FirebaseKtxUtils {
   private FirebaseKtxUtils() {
   }
}
