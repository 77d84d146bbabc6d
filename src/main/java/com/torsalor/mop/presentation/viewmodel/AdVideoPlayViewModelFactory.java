package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.SubmitRequestUseCase;

import dagger.internal.t_2;

@dagger.internal.e_2
@dagger.internal.w_2
@dagger.internal.x_2
public final class AdVideoPlayViewModelFactory implements dagger.internal.h_2<AdVideoPlayViewModel> {
  private final t_2<Application> applicationProvider;

  private final t_2<SubmitRequestUseCase> useCaseProvider;

  private AdVideoPlayViewModelFactory(t_2<Application> applicationProvider,
      t_2<SubmitRequestUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AdVideoPlayViewModel get() {
    // The Application is fetched before the SubmitRequestUseCase because arguments are evaluated
    // left to right.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static AdVideoPlayViewModelFactory create(t_2<Application> applicationProvider,
      t_2<SubmitRequestUseCase> useCaseProvider) {
    return new AdVideoPlayViewModelFactory(applicationProvider, useCaseProvider);
  }

  public static AdVideoPlayViewModel newInstance(Application application,
      SubmitRequestUseCase useCase) {
    return new AdVideoPlayViewModel(application, useCase);
  }
}
