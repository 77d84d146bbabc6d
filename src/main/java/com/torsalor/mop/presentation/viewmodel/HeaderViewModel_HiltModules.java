/*
 * Registers HeaderViewModel for Hilt's view model lookup. BindsModule, in the view model
 * component, maps the HeaderViewModel lazy class key to the instance as a ViewModel. KeyModule, in
 * the activity-retained component, maps that same key to true in the key set. Declaring
 * BindsModule before KeyModule here does not change either binding.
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
    topLevelClass = HeaderViewModel.class
)
public final class HeaderViewModel_HiltModules {
  private HeaderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HeaderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HeaderViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HeaderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
