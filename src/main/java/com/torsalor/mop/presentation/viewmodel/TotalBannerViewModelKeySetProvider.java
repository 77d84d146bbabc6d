package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.x_2
public final class TotalBannerViewModelKeySetProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final TotalBannerViewModelKeySetProvider instance = new TotalBannerViewModelKeySetProvider();
  }

  /**
   * InstanceHolder is initialised once, on first call, so every caller shares one provider.
   */
  public static TotalBannerViewModelKeySetProvider getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Only forwards TotalBannerViewModelHiltModule's isEnabled, so this is always true.
   */
  public static boolean keySet() {
    return TotalBannerViewModelHiltModule.ViewModelEnabledModule.isEnabled();
  }
}
