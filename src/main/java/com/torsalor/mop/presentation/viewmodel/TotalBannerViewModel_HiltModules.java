/*
 * Registers TotalBannerViewModel with Hilt through two map entries under one lazy class key.
 * BindsModule, installed in ViewModelComponent, binds the TotalBannerViewModel instance as a
 * ViewModel in the HiltViewModelMap map. KeyModule, installed in ActivityRetainedComponent,
 * contributes the constant true to the HiltViewModelMap.KeySet map, which lists the class without
 * constructing a view model.
 */
package com.torsalor.mop.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TotalBannerViewModel.class
)
public final class TotalBannerViewModel_HiltModules {
  private TotalBannerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TotalBannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TotalBannerViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TotalBannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
