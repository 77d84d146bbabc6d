/*
 * Factory holding the boolean marker for the key set. getInstance returns one shared instance kept
 * in the nested holder. get boxes keySetEnabled, which forwards to KeyModule.provide and so
 * returns true.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class GiftCardListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static GiftCardListViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean keySetEnabled() {
    return GiftCardListViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return keySetEnabled();
  }

  /**
   * Initialised on first access to the holder, which the class loader runs once.
   */
  private static final class InstanceHolder {
    static final GiftCardListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftCardListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
