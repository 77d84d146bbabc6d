package com.torsalor.mop.presentation.viewmodel.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Registers TheaterViewModel with Hilt's view model map: one nested module adds its key to the key
 * set and the other binds the instance.
 */
@t9.a_2(
    topLevelClass = TheaterViewModel.class
)
public final class ViewModelKeyModuleD {
  private ViewModelKeyModuleD() {
  }

  @Module
  @InstallIn({l9.b_2.class})
  public static final class ProvideEnabledModule {
    private ProvideEnabledModule() {
    }

    // Adds this view model's key to the key set; the value is always true, so only the key
    // matters.
    @Provides
    @ia.d_2
    @ia.f_2(TheaterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn({l9.f_2.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds the instance into the view model map under the same key as the key set entry; the two
    // keys must stay matched.
    @Binds
    @ia.d_2
    @ia.f_2(TheaterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TheaterViewModel vm);
  }
}
