package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the key class name for PushSettingViewModel; the field keeps its type in place.
 */
@DaggerGenerated
@IdentifierNameString
public final class PushSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name behind the lazy class key of the view model
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.PushSettingViewModel";

  /**
   * This field is never assigned. Its declared type keeps PushSettingViewModel present under the
   * name above.
   */
  @KeepFieldType
  static PushSettingViewModel factory;
}
