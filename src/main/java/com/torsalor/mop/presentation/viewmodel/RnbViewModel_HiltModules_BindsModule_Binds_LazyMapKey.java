/*
 * Keeps RnbViewModel's qualified name as the string form of BindsModule's lazy map key;
 * @IdentifierNameString lets a shrinker rewrite it together with a renamed class.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RnbViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Matches RnbViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, so keep both strings equal.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.RnbViewModel";

  @KeepFieldType
  static RnbViewModel instance;
}
