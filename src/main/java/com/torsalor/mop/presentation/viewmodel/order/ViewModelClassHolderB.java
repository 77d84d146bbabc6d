package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its class name for lazy map-key lookup.
@DaggerGenerated
@IdentifierNameString
public final class ViewModelClassHolderB  {
  /**
   * Same name string as ViewModelClassHolderD, since both hold PaymentViewModel.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.order.f1";

  /**
   * Never read; only its declared type is needed.
   */
  @KeepFieldType
  static PaymentViewModel instance;
}
