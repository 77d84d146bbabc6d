/*
 * Registers ReservationListViewModel with Hilt's view model lookup through two modules that share
 * the same lazy class key. BindsModule, in the view-model component, binds the view model as
 * ViewModel into the view model map. KeyModule, in the activity-retained component, adds a true
 * entry to the key-set map.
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
    topLevelClass = ReservationListViewModel.class
)
public final class ReservationListViewModel_HiltModules {
  private ReservationListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReservationListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReservationListViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReservationListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A fixed presence flag; the lazy class key above carries which view model it registers.
      return true;
    }
  }
}
