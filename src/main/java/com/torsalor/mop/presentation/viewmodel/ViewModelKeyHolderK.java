package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the key class name for TicketBookViewModel; the field keeps its type in place.
 */
@DaggerGenerated
@IdentifierNameString
public final class ViewModelKeyHolderK {
  // Class name behind the lazy class key of the view model
  public static String className = "com.torsalor.mop.presentation.viewmodel.r1";

  @KeepFieldType
  static TicketBookViewModel factory;
}
