/*
 * Supplies the Boolean marker for the header view model's key by delegating to the key module's
 * provide method. One shared instance serves every caller through getInstance.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static HeaderViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    // The holder class loads only on first access, so the single instance is created lazily and
    // once; JVM class initialization covers concurrent first calls.
    return InstanceHolderE.INSTANCE;
  }

  public static boolean keySetEnabled() {
    return HeaderViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean on every call.
    return keySetEnabled();
  }

  private static final class InstanceHolderE {
    static final HeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
