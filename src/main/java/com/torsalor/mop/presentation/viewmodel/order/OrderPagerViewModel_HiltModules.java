/*
 * Registers OrderPagerViewModel with Hilt under its class key: BindsModule places the injected
 * instance, typed as ViewModel, into the view model map of the view model component, and KeyModule
 * places a true flag into the key set of the activity-retained component.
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
    topLevelClass = OrderPagerViewModel.class
)
public final class OrderPagerViewModel_HiltModules {
  private OrderPagerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The parameter type decides which binding supplies the instance; the return type ViewModel is
     * the map's value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderPagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderPagerViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderPagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
