/*
 * Serves NotificationViewModel's Boolean key-set marker. get and keySet both return
 * KeyModule.provide(), whose body returns true, and getInstance returns a single shared instance
 * built on first use.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when getInstance first reaches InstanceHolder; the JVM serializes that
     * initialization across threads.
     */
    static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory instance = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Forwards NotificationViewModel_HiltModules's isEnabled, which always returns true.
   */
  public static boolean keySet() {
    return NotificationViewModel_HiltModules.KeyModule.provide();
  }
}
