/*
 * Holds the view model's fully qualified class name as the lazy class key string, plus a
 * KeepFieldType static field of that type, so code shrinking keeps the class that the string
 * names.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AdVideoPlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The same string appears in AdVideoPlayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, so change both
   * together.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.AdVideoPlayViewModel";

  @KeepFieldType
  static AdVideoPlayViewModel instance;
}
