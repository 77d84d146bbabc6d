package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.x_2
public final class MovieSelectViewModelKeySetProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final MovieSelectViewModelKeySetProvider instance = new MovieSelectViewModelKeySetProvider();
  }

  /**
   * The holder class initialises once on first call, so one shared provider instance results.
   */
  public static MovieSelectViewModelKeySetProvider getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Delegates to MovieSelectViewModelHiltModule's isEnabled, which always returns true.
   */
  public static boolean keySet() {
    return MovieSelectViewModelHiltModule.ViewModelEnabledModule.isEnabled();
  }
}
