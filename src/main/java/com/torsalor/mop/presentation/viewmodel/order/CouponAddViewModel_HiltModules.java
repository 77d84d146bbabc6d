/*
 * Adds CouponAddViewModel to Hilt's view model lookup under a lazy class key. KeyModule lives for
 * the retained activity and only flags the class as injectable. BindsModule is created with each
 * view model component and exposes the injected CouponAddViewModel as a plain ViewModel in the
 * same keyed map. Both annotations must name the same class.
 */
package com.torsalor.mop.presentation.viewmodel.order;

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
    topLevelClass = CouponAddViewModel.class
)
public final class CouponAddViewModel_HiltModules {
  private CouponAddViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CouponAddViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponAddViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponAddViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant true. The map entry's key is what registers the class.
      return true;
    }
  }
}
