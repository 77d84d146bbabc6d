package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.x_2
public final class RnbViewModelKeySetProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final RnbViewModelKeySetProvider instance = new RnbViewModelKeySetProvider();
  }

  /**
   * Initialised once on first call through InstanceHolder, so one instance is shared.
   */
  public static RnbViewModelKeySetProvider getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Forwards RnbViewModelHiltModule's isEnabled, so it is always true.
   */
  public static boolean keySet() {
    return RnbViewModelHiltModule.ViewModelEnabledModule.isEnabled();
  }
}
