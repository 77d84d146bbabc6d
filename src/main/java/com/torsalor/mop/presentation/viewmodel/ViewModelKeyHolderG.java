package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the same name as ViewModelKeyHolderD, for SettingViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class ViewModelKeyHolderG {
  // Class name behind the lazy class key of the view model
  public static String className = "com.torsalor.mop.presentation.viewmodel.l1";

  @KeepFieldType
  static SettingViewModel factory;
}
