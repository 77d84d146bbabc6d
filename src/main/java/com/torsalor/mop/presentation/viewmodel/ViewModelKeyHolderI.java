package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the same name as ViewModelKeyHolderH, for HeaderViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class ViewModelKeyHolderI {
  // Class name behind the lazy class key of the view model
  public static String className = "com.torsalor.mop.presentation.viewmodel.n";

  @KeepFieldType
  static HeaderViewModel factory;
}
