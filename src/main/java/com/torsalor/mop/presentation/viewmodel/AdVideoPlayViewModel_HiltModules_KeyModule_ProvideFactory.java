/*
 * Singleton factory for the key-set marker. getInstance returns the one instance held by a nested
 * holder class. get boxes the result of keySet, which calls KeyModule.provide and therefore yields
 * true.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AdVideoPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  /**
   * The nested holder delays creating the instance until getInstance first runs, relying on class
   * initialisation for thread safety.
   */
  private static final class InstanceHolder {
    static final AdVideoPlayViewModel_HiltModules_KeyModule_ProvideFactory instance = new AdVideoPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  public static AdVideoPlayViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Forwards AdVideoPlayViewModel_HiltModules's isEnabled, so the result is always true.
   */
  public static boolean keySet() {
    return AdVideoPlayViewModel_HiltModules.KeyModule.provide();
  }
}
