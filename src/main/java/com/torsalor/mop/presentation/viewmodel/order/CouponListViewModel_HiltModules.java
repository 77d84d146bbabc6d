/*
 * Registers CouponListViewModel with Hilt. KeyModule, in the activity-retained component, adds its
 * class key to the key set. BindsModule, in the view model component, binds the injected instance
 * to that same key as a ViewModel. The two nested modules are declared in the reverse order of the
 * other view models' modules, which does not change what they bind.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = CouponListViewModel.class
)
public final class CouponListViewModel_HiltModules {
  private CouponListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only membership in the key set matters. The value is always true.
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
    @LazyClassKey(CouponListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponListViewModel vm);
  }
}
