package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its class name for lazy map-key lookup.
@DaggerGenerated
@IdentifierNameString
public final class ViewModelClassHolderK  {
  /**
   * Same name string as ViewModelClassHolderM, since both hold FavoriteViewModel.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.order.o";

  /**
   * Never read; only its declared type is needed.
   */
  @KeepFieldType
  static FavoriteViewModel instance;
}
