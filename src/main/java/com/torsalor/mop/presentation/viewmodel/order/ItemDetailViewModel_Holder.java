package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ItemDetailViewModel_Holder {
  /**
   * This key string matches the one in ItemDetailViewModel_KeyHolder, so the two must be kept in
   * step.
   */
  @KeepFieldType
  static ItemDetailViewModel viewModel;

  // View model class name kept as a lookup key.
  public static String className = "com.torsalor.mop.presentation.viewmodel.order.a0";
}
