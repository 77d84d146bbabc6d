package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the same name as ViewModelKeyHolderC, for PushSettingViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class ViewModelKeyHolderF {
  // Class name behind the lazy class key of the view model
  public static String className = "com.torsalor.mop.presentation.viewmodel.l0";

  @KeepFieldType
  static PushSettingViewModel factory;
}
