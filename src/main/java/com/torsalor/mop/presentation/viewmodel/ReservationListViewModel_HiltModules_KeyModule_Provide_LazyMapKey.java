/*
 * Stores ReservationListViewModel's qualified name as the string form of KeyModule's lazy map key;
 * @IdentifierNameString lets a shrinker rewrite it if that class is renamed.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReservationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ReservationListViewModel viewModel;

  // View model class name kept as a lookup key.
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.ReservationListViewModel";
}
