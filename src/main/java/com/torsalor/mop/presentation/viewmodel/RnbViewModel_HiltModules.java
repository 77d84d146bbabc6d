/*
 * Registers RnbViewModel with Hilt through two map entries under the same lazy class key.
 * KeyModule, installed in ActivityRetainedComponent, contributes a true value to the
 * HiltViewModelMap.KeySet map, which lists the class without building any view model. BindsModule,
 * installed in ViewModelComponent, binds the RnbViewModel instance as a ViewModel in the
 * HiltViewModelMap map.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
  topLevelClass = RnbViewModel.class
)
public final class RnbViewModel_HiltModules {
  private RnbViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RnbViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RnbViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RnbViewModel viewModel);
  }
}
