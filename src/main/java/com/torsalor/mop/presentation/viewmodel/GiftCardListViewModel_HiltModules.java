/*
 * Splits the Hilt view model registration of GiftCardListViewModel in two. KeyModule, installed in
 * the activity-retained component, contributes the class key with the value true to the key set.
 * BindsModule, installed in the view model component, contributes the same lazy class key mapped
 * to the view model as a ViewModel. The matching keys let a lookup by class find the binding.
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
  topLevelClass = GiftCardListViewModel.class
)
public final class GiftCardListViewModel_HiltModules {
  private GiftCardListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GiftCardListViewModel.class)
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
    @LazyClassKey(GiftCardListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GiftCardListViewModel viewModel);
  }
}
