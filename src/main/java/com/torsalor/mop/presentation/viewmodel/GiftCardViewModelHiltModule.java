package com.torsalor.mop.presentation.viewmodel;

import androidx.lifecycle.h2_2;

import dagger.hilt.android.internal.lifecycle.f_2;

@t9.a_2(
  topLevelClass = GiftCardViewModel.class
)
public final class GiftCardViewModelHiltModule {
  private GiftCardViewModelHiltModule() {
  }

  @dagger.h_2
  @dagger.hilt.e_2(l9.b_2.class)
  public static final class ViewModelEnabledModule {
    private ViewModelEnabledModule() {
    }

    @dagger.i_2
    @ia.d_2
    @ia.f_2({
      GiftCardViewModel.class
    })
    @f_2.a_2
    public static boolean isEnabled() {
      return true;
    }
  }

  @dagger.h_2
  @dagger.hilt.e_2(l9.f_2.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @dagger.a_2
    @ia.d_2
    @ia.f_2({
      GiftCardViewModel.class
    })
    @f_2
    public abstract h2_2 bindViewModel(GiftCardViewModel viewModel);
  }
}
