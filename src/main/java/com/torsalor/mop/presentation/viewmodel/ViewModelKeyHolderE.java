package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the same class name as ViewModelKeyHolderB, for WebViewViewModel; the field keeps its type
 * in place.
 */
@DaggerGenerated
@IdentifierNameString
public final class ViewModelKeyHolderE {
  // Class name behind the lazy class key of the view model
  public static String className = "com.torsalor.mop.presentation.viewmodel.k2";

  @KeepFieldType
  static WebViewViewModel factory;
}
