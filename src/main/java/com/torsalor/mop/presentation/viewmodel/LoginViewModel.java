package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel {
  /**
   * The field type is MainViewModel, and it shares its key string with MainViewModel_Holder.
   */
  @KeepFieldType
  static MainViewModel viewModel;

  // View model class name kept as a lookup key.
  public static String className = "com.torsalor.mop.presentation.viewmodel.t";
}
