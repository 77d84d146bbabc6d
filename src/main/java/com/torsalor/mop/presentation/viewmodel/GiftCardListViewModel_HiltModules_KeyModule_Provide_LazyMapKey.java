package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the name of the class behind the lazy key and keeps the field's type from being removed.
 */
@DaggerGenerated
@IdentifierNameString
public final class GiftCardListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name behind the lazy class key of the view model
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel";

  /**
   * This is the same key string as the BindsModule holder. If GiftCardListViewModel is renamed or
   * moved, both strings must change together.
   */
  @KeepFieldType
  static GiftCardListViewModel factory;
}
