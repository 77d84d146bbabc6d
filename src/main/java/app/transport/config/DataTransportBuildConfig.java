/*
 * Release build constants for the data transport backend library; being static final, they are
 * inlined wherever they are read.
 */
package app.transport.config;

public final class DataTransportBuildConfig {
  // Fields from build type: release
  public static final String LIBRARY_PACKAGE_NAME = "com.google.android.datatransport.backend.cct";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "3.3.0";
}
