package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class TotalBannerViewModelSecondKeyHolder {
  /**
   * Matches TotalBannerViewModelKeyHolder.className, so edit both strings together.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.x1";

  @dagger.internal.m_2
  static TotalBannerViewModel instance;
}
