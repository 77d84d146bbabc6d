/*
 * Holds one string constant that names the fire-core-ktx library.
 */
package app.firebase.config;

import org.jetbrains.annotations.NotNull;

public final class FireCoreKtxInfo {
   @NotNull
   public static final String LIBRARY_NAME = "fire-core-ktx";
}
