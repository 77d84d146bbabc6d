package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class AdVideoPlayViewModelSecondKeyHolder {
  /**
   * Identical to AdVideoPlayViewModelKeyHolder.className, so edit both together.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.a";

  @dagger.internal.m_2
  static AdVideoPlayViewModel instance;
}
