package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its class name for lazy map-key lookup.
@DaggerGenerated
@IdentifierNameString
public final class GiftListViewModel_HiltModules_KeyModule_Provide_LazyMapKey  {
  /**
   * Same name string as GiftListViewModel_HiltModules_BindsModule_Binds_LazyMapKey, since both hold GiftListViewModel.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.order.GiftListViewModel";

  /**
   * Never read; only its declared type is needed.
   */
  @KeepFieldType
  static GiftListViewModel instance;
}
