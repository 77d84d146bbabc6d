package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReservationListViewModel_Holder {
  /**
   * The field keeps the view-model type referenced, so shrinking tools do not strip it.
   */
  @KeepFieldType
  static ReservationListViewModel viewModel;

  // View model class name kept as a lookup key.
  public static String className = "com.torsalor.mop.presentation.viewmodel.r0";
}
