/*
 * Registers VoteMovieResultViewModel with Hilt through two map entries sharing one lazy class key.
 * KeyModule, installed in ActivityRetainedComponent, contributes the constant true to the
 * HiltViewModelMap.KeySet map, which lists the class without building a view model. BindsModule,
 * installed in ViewModelComponent, binds the VoteMovieResultViewModel instance as a ViewModel in
 * the HiltViewModelMap map.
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
  topLevelClass = VoteMovieResultViewModel.class
)
public final class VoteMovieResultViewModel_HiltModules {
  private VoteMovieResultViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoteMovieResultViewModel.class)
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
    @LazyClassKey(VoteMovieResultViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoteMovieResultViewModel viewModel);
  }
}
