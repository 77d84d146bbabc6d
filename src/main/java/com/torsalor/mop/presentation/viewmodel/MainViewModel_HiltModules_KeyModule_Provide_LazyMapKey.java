package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the key name for the key-set binding. It must equal MainViewModel's fully qualified name.
 */
@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The field type is MainViewModel, and it shares its key string with MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
   */
  @KeepFieldType
  static MainViewModel viewModel;

  // View model class name kept as a lookup key.
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.MainViewModel";
}
