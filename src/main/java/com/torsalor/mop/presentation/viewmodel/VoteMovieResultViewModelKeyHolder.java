package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class VoteMovieResultViewModelKeyHolder {
  /**
   * The same string is in VoteMovieResultViewModelSecondKeyHolder.className, so change the two
   * together.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.d2";

  @dagger.internal.m_2
  static VoteMovieResultViewModel instance;
}
