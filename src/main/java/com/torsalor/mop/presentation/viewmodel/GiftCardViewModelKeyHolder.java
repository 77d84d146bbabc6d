package com.torsalor.mop.presentation.viewmodel;

@dagger.internal.e_2
@dagger.internal.j_2
public final class GiftCardViewModelKeyHolder {
  /**
   * Only this holder carries this string. No second holder for GiftCardViewModel is shown here.
   */
  public static String className = "com.torsalor.mop.presentation.viewmodel.h";

  @dagger.internal.m_2
  static GiftCardViewModel instance;
}
