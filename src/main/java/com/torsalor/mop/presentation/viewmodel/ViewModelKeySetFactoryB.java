package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Exposes the WebViewViewModel key-set entry as a factory; the value is constant true.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetFactoryB implements Factory<Boolean> {
  /**
   * A single shared instance that is created lazily by the holder class.
   */
  public static ViewModelKeySetFactoryB getInstance() {
    return InstanceHolderB.INSTANCE;
  }

  /**
   * Delegates to the module's provider, so the value returned here always matches it.
   */
  public static boolean keySetEnabled() {
    return ViewModelBindingModuleA.ViewModelBindingProvidesA.provideEnabled();
  }

  @Override
  public Boolean get() {
    return keySetEnabled();
  }

  private static final class InstanceHolderB {
    static final ViewModelKeySetFactoryB INSTANCE = new ViewModelKeySetFactoryB();
  }
}
