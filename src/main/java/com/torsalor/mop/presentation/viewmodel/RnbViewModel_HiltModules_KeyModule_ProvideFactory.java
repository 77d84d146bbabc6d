/*
 * Adapts the static KeyModule.provide() of RnbViewModel_HiltModules to Dagger's Factory<Boolean>
 * for the KeySet-qualified entry. getInstance() returns one shared instance, which InstanceHolder
 * creates on first use, and get() boxes what keySet() returns.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RnbViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final RnbViewModel_HiltModules_KeyModule_ProvideFactory instance = new RnbViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  public static RnbViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Forwards RnbViewModel_HiltModules's isEnabled, so it is always true.
   */
  public static boolean keySet() {
    // Called statically, so no KeyModule instance is needed; provide() returns the constant true.
    return RnbViewModel_HiltModules.KeyModule.provide();
  }
}
