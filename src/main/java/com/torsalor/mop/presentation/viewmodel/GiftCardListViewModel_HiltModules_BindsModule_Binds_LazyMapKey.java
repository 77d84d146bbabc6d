package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy key name for GiftCardListViewModel. The string must equal that class's fully
 * qualified name.
 */
@DaggerGenerated
@IdentifierNameString
public final class GiftCardListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only this holder carries this string. No second holder for GiftCardListViewModel is shown here.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel";

  /**
   * This field is never assigned here. Its declared type keeps GiftCardListViewModel present under
   * the name held above.
   */
  @KeepFieldType
  static GiftCardListViewModel instance;
}
