/*
 * Adapts VoteMovieResultViewModel_HiltModules.KeyModule.provide() to Dagger's Factory<Boolean> for
 * the entry qualified with HiltViewModelMap.KeySet. getInstance() returns one shared instance,
 * made by InstanceHolder on first use, and get() boxes what keySet() returns.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class VoteMovieResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final VoteMovieResultViewModel_HiltModules_KeyModule_ProvideFactory instance = new VoteMovieResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  public static VoteMovieResultViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Delegates to VoteMovieResultViewModel_HiltModules's isEnabled, so the result is always true.
   */
  public static boolean keySet() {
    // Static call into the module, so no KeyModule instance is needed; provide() returns the
    // constant true.
    return VoteMovieResultViewModel_HiltModules.KeyModule.provide();
  }
}
