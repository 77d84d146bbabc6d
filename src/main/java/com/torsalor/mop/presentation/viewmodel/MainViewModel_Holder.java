package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_Holder {
  /**
   * The field keeps MainViewModel referenced; the key string below is the same one LoginViewModel
   * uses.
   */
  @KeepFieldType
  static MainViewModel viewModel;

  // View model class name kept as a lookup key.
  public static String className = "com.torsalor.mop.presentation.viewmodel.t";
}
