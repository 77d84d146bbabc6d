/*
 * Dagger factory for CouponAddViewModel's key-set flag. A single cached instance answers get by
 * calling the KeyModule provider.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CouponAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Each call returns a Boolean boxed from the static result, with nothing cached.
    return provideEnabled();
  }

  public static CouponAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder-created instance on every call. The instance is built when
    // InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The value comes from CouponAddViewModel_HiltModules.ProvidesModule, which always returns true.
   */
  public static boolean provideEnabled() {
    return CouponAddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialisation of this holder creates the singleton once, on first access.
     */
    static final CouponAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
