package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the same class name as WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey, for WebViewViewModel; the field keeps its type
 * in place.
 */
@DaggerGenerated
@IdentifierNameString
public final class WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name behind the lazy class key of the view model
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.WebViewViewModel";

  /**
   * The field is named factory but is never assigned or read; only its type is kept.
   */
  @KeepFieldType
  static WebViewViewModel factory;
}
