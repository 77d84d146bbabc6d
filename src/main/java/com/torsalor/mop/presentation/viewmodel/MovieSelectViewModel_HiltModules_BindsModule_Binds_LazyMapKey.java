/*
 * Keeps the class-name string that serves as MovieSelectViewModel's lazy map key for the binds
 * module.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MovieSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Matches MovieSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, so edit both strings together.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel";

  /**
   * The declared type keeps MovieSelectViewModel referenced alongside its string key.
   */
  @KeepFieldType
  static MovieSelectViewModel instance;
}
