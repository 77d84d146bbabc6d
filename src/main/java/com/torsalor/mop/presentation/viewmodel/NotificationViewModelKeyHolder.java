package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class NotificationViewModelKeyHolder {
  /**
   * Identical to NotificationViewModelSecondKeyHolder.className, so edit both together.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.f0";

  @dagger.internal.m_2
  static NotificationViewModel instance;
}
