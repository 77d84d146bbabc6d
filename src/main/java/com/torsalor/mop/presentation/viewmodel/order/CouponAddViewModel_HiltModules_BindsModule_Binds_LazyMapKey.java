/*
 * Holds CouponAddViewModel's qualified name for the lazy class key, so the class is referenced by
 * name until its entry is used.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CouponAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the class referenced, so the name string still has a class to point to
   * after shrinking.
   */
  @KeepFieldType
  static CouponAddViewModel viewModel;

  // View model class name kept as a lookup key.
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel";
}
