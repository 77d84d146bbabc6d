package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class VoteMovieResultViewModelSecondKeyHolder {
  /**
   * Same string as VoteMovieResultViewModelKeyHolder.className, so change both together.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.d2";

  @dagger.internal.m_2
  static VoteMovieResultViewModel instance;
}
