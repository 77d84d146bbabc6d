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

/**
 * Registers SettingViewModel in the map and in the key set under one shared class key.
 */
@OriginatingElement(
    topLevelClass = SettingViewModel.class
)
public final class ViewModelBindingModuleC {
  private ViewModelBindingModuleC() {
  }

  /**
   * The map binding sits in ViewModelComponent and resolves per view model scope.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindsC {
    private ViewModelBindsC() {
    }

    /**
     * The class key is lazy: it is matched by name, not by a direct class literal.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SettingViewModel viewModel);
  }

  /**
   * The key set lives in ActivityRetainedComponent, so it can be read before a view model
   * component is created.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelBindingProvidesC {
    private ViewModelBindingProvidesC() {
    }

    /**
     * Constant true; the entry only marks that the key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
