package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The viewModel field is never read. Only its declared type matters, keeping ItemDetailViewModel
 * linked to lazyClassKeyName.
 */
@DaggerGenerated
@IdentifierNameString
public final class ItemDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This key string matches the one in ItemDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey, so the two must be kept in
   * step.
   */
  @KeepFieldType
  static ItemDetailViewModel viewModel;

  // View model class name kept as a lookup key.
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.order.ItemDetailViewModel";
}
