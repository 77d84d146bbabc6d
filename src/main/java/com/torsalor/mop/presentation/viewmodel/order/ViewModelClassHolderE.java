package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its class name for lazy map-key lookup.
@DaggerGenerated
@IdentifierNameString
public final class ViewModelClassHolderE  {
  /**
   * Matches ViewModelClassHolderC; both refer to LocationPermissionDialogViewModel.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.order.g0";

  /**
   * Never read; only its declared type is needed.
   */
  @KeepFieldType
  static LocationPermissionDialogViewModel instance;
}
