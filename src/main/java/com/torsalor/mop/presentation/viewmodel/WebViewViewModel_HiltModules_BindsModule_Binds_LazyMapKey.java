package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the key class name for WebViewViewModel; the annotated field keeps its type from being
 * removed.
 */
@DaggerGenerated
@IdentifierNameString
public final class WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name behind the lazy class key of the view model
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.WebViewViewModel";

  /**
   * The field is named factory but is never assigned or read; only its type is kept.
   */
  @KeepFieldType
  static WebViewViewModel factory;
}
