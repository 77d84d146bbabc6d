package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.x_2
public final class NotificationViewModelKeySetProvider implements dagger.internal.h_2<Boolean> {
  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    static final NotificationViewModelKeySetProvider instance = new NotificationViewModelKeySetProvider();
  }

  /**
   * InstanceHolder is initialised once on first call, giving all callers a single shared provider.
   */
  public static NotificationViewModelKeySetProvider getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Forwards NotificationViewModelHiltModule's isEnabled, which always returns true.
   */
  public static boolean keySet() {
    return NotificationViewModelHiltModule.ViewModelEnabledModule.isEnabled();
  }
}
