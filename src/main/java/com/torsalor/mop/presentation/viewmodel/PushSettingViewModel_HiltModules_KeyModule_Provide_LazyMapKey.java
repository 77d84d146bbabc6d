package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the same name as PushSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey, for PushSettingViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class PushSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name behind the lazy class key of the view model
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.PushSettingViewModel";

  /**
   * If PushSettingViewModel is renamed, the strings in both holders must change, or the name no
   * longer matches the class.
   */
  @KeepFieldType
  static PushSettingViewModel factory;
}
