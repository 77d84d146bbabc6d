/*
 * Two Dagger modules register MainViewModel with Hilt's view-model support. One binds the instance
 * into the class-keyed ViewModel map of ViewModelComponent. The other adds the same class key,
 * with the value true, to the key set of ActivityRetainedComponent. Both use the same
 * LazyClassKey, so the key-set entry and the map entry match.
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

/**
 * These modules register MainViewModel, as the originating element and
 * both map keys show.
 */
@OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {
  /**
   * The private constructor leaves the class only as a holder for its nested modules.
   */
  private MainViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This puts MainViewModel into the Hilt view-model map under its class key, so it is created
     * per ViewModelComponent.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This adds the key to the set that lists which view models are available. Without the entry,
     * a request for MainViewModel would not be matched.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
