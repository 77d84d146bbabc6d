/*
 * Keeps VoteMovieResultViewModel's qualified name as the string form of BindsModule's lazy map
 * key; @IdentifierNameString lets a shrinker rewrite it along with a renamed class, and the typed
 * field keeps that class referenced.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VoteMovieResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The same string is in VoteMovieResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, so change the two
   * together.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.VoteMovieResultViewModel";

  @KeepFieldType
  static VoteMovieResultViewModel instance;
}
