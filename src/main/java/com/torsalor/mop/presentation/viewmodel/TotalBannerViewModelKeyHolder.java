package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class TotalBannerViewModelKeyHolder {
  /**
   * Holds the same string as TotalBannerViewModelSecondKeyHolder.className, so change the two
   * together.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.x1";

  @dagger.internal.m_2
  static TotalBannerViewModel instance;
}
