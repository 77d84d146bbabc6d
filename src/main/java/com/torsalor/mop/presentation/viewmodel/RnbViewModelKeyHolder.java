package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class RnbViewModelKeyHolder {
  /**
   * Matches RnbViewModelSecondKeyHolder.className, so keep both strings equal.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.e1";

  @dagger.internal.m_2
  static RnbViewModel instance;
}
