/*
 * Registers PushSettingViewModel with Hilt's view model lookup under one lazy class key.
 * BindsModule, in the view-model component, binds the view model as ViewModel into the view model
 * map. KeyModule, in the activity-retained component, contributes a true marker to the key-set
 * map.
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
    topLevelClass = PushSettingViewModel.class
)
public final class PushSettingViewModel_HiltModules {
  private PushSettingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PushSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PushSettingViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PushSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only presence matters; the lazy class key names the view model the marker stands for.
      return true;
    }
  }
}
