package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.x_2
public final class VoteMovieResultViewModelKeySetProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final VoteMovieResultViewModelKeySetProvider instance = new VoteMovieResultViewModelKeySetProvider();
  }

  /**
   * The holder class is initialised once, at first call, so every caller receives the same
   * instance.
   */
  public static VoteMovieResultViewModelKeySetProvider getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Delegates to VoteMovieResultViewModelHiltModule's isEnabled, so the result is always true.
   */
  public static boolean keySet() {
    return VoteMovieResultViewModelHiltModule.ViewModelEnabledModule.isEnabled();
  }
}
