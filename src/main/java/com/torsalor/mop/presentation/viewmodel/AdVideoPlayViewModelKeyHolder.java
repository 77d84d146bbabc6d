package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class AdVideoPlayViewModelKeyHolder {
  /**
   * The same string appears in AdVideoPlayViewModelSecondKeyHolder.className, so change both
   * together.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.a";

  @dagger.internal.m_2
  static AdVideoPlayViewModel instance;
}
