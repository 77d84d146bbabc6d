package com.torsalor.mop.presentation.viewmodel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key set flag from ViewModelKeyModuleE; the qualifier string must match
 * HiltViewModelMap.KeySet.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KeySetProvider5 implements Factory<Boolean> {
  /**
   * The holder class creates the single shared instance on first call, and the JVM makes that
   * creation thread-safe.
   */
  public static KeySetProvider5 getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module so its constant true stays the only source of the value.
   */
  public static boolean isEnabled() {
    return ViewModelKeyModuleE.ProvideEnabledModule.provideEnabled();
  }

  /**
   * Boxes the same constant on every call; there is no caching or state here.
   */
  @Override
  public Boolean get() {
    return isEnabled();
  }

  private static final class InstanceHolder {
    static final KeySetProvider5 INSTANCE = new KeySetProvider5();
  }
}
