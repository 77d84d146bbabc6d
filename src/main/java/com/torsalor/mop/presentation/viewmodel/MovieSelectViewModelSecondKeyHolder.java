package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class MovieSelectViewModelSecondKeyHolder {
  /**
   * Identical to MovieSelectViewModelKeyHolder.className, so keep the two in step.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.z";

  @dagger.internal.m_2
  static MovieSelectViewModel instance;
}
