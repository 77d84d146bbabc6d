/*
 * Exposes TotalBannerViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> for the entry
 * qualified with HiltViewModelMap.KeySet. get() boxes keySet(), which forwards to provide() and
 * therefore returns true. getInstance() returns one shared instance with no fields, which
 * InstanceHolder creates on first use.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TotalBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final TotalBannerViewModel_HiltModules_KeyModule_ProvideFactory instance = new TotalBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  public static TotalBannerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static boolean keySet() {
    return TotalBannerViewModel_HiltModules.KeyModule.provide();
  }
}
