/*
 * Registers TicketBookViewModel with Hilt through two map entries keyed by the same lazy class
 * key. BindsModule, installed in ViewModelComponent, puts the TicketBookViewModel instance into
 * the HiltViewModelMap map as a ViewModel. KeyModule, installed in ActivityRetainedComponent, puts
 * the constant true into the HiltViewModelMap.KeySet map, so the class can be found without
 * building a view model.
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
    topLevelClass = TicketBookViewModel.class
)
public final class TicketBookViewModel_HiltModules {
  private TicketBookViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TicketBookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TicketBookViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TicketBookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
