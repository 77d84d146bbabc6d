/*
 * Serves the Boolean key-set marker for MovieSelectViewModel. get and keySet both return
 * KeyModule.provide(), which returns true, and getInstance returns one lazily created shared
 * instance.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MovieSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, which only getInstance triggers; class
     * initialization runs this once, even under concurrent calls.
     */
    static final MovieSelectViewModel_HiltModules_KeyModule_ProvideFactory instance = new MovieSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  public static MovieSelectViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Delegates to MovieSelectViewModel_HiltModules's isEnabled, which always returns true.
   */
  public static boolean keySet() {
    return MovieSelectViewModel_HiltModules.KeyModule.provide();
  }
}
