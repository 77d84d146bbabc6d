package com.torsalor.mop.presentation.viewmodel;

import androidx.lifecycle.h2_2;

import dagger.hilt.android.internal.lifecycle.f_2;

@t9.a_2(
  topLevelClass = NotificationViewModel.class
)
public final class NotificationViewModelHiltModule {
  private NotificationViewModelHiltModule() {
  }

  @dagger.h_2
  @dagger.hilt.e_2(l9.b_2.class)
  public static final class ViewModelEnabledModule {
    private ViewModelEnabledModule() {
    }

    @dagger.i_2
    @ia.d_2
    @ia.f_2({
      NotificationViewModel.class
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
      NotificationViewModel.class
    })
    @f_2
    public abstract h2_2 bindViewModel(NotificationViewModel viewModel);
  }
}
