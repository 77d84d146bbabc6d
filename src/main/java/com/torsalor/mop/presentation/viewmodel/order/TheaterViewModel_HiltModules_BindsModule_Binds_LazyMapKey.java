package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its class name for lazy map-key lookup.
@DaggerGenerated
@IdentifierNameString
public final class TheaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey  {
  /**
   * Same name string as TheaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey, since both hold TheaterViewModel.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel";

  /**
   * Never read; only its declared type is needed.
   */
  @KeepFieldType
  static TheaterViewModel instance;
}
