package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its class name for lazy map-key lookup.
@DaggerGenerated
@IdentifierNameString
public final class CouponAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey  {
  /**
   * The name string is kept next to the field so both can be looked up together; it must name the
   * class held by instance.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel";

  /**
   * Never read; only its declared type is needed, so keep it unassigned.
   */
  @KeepFieldType
  static CouponAddViewModel instance;
}
