/*
 * A stateless Dagger factory for the KeyModule entry: get and isEnabled both call
 * KeyModule.provide, so each returns true. One shared instance serves every caller.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key set flag from PaymentViewModel_HiltModules; the qualifier string must match
 * HiltViewModelMap.KeySet.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return PaymentViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * INSTANCE is built when getInstance first reads this holder class, and JVM class initialization
   * runs that step once.
   */
  private static final class InstanceHolder {
    static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
