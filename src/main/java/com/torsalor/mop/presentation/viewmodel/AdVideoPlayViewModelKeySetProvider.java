package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.x_2
public final class AdVideoPlayViewModelKeySetProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final AdVideoPlayViewModelKeySetProvider instance = new AdVideoPlayViewModelKeySetProvider();
  }

  /**
   * The nested holder is initialised once, on first call, so all callers get one shared instance.
   */
  public static AdVideoPlayViewModelKeySetProvider getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Forwards AdVideoPlayViewModelHiltModule's isEnabled, so the result is always true.
   */
  public static boolean keySet() {
    return AdVideoPlayViewModelHiltModule.ViewModelEnabledModule.isEnabled();
  }
}
