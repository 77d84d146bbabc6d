package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the key class name for ReservationListViewModel; the field keeps its type in place.
 */
@DaggerGenerated
@IdentifierNameString
public final class ViewModelKeyHolderJ {
  // Class name behind the lazy class key of the view model
  public static String className = "com.torsalor.mop.presentation.viewmodel.r0";

  @KeepFieldType
  static ReservationListViewModel factory;
}
