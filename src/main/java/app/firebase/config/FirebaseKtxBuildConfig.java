/*
 * Release build constants for the library. Being static final primitives and strings, they are
 * inlined into any code that reads them.
 */
package app.firebase.config;

public final class FirebaseKtxBuildConfig {
  // Fields from build type: release
  public static final String LIBRARY_PACKAGE_NAME = "com.google.firebase.ktx";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "unspecified";
}
