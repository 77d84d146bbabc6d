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
public final class ViewModelKeyHolderB {
  // Class name behind the lazy class key of the view model
  public static String className = "com.torsalor.mop.presentation.viewmodel.k2";

  @KeepFieldType
  static WebViewViewModel factory;
}
