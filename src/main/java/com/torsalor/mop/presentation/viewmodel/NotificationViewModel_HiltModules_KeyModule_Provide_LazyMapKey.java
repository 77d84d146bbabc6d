/*
 * Keeps NotificationViewModel's class-name string used as the lazy map key of the key module.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, so edit both together.
   */
  public static String lazyClassKeyName = "com.torsalor.mop.presentation.viewmodel.NotificationViewModel";

  /**
   * The declared type keeps NotificationViewModel referenced beside its string.
   */
  @KeepFieldType
  static NotificationViewModel instance;
}
