package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.GiftCardUseCase;

import dagger.internal.t_2;

@dagger.internal.e_2
@dagger.internal.w_2
@dagger.internal.x_2
public final class GiftCardViewModelFactory implements dagger.internal.h_2<GiftCardViewModel> {
  private final t_2<Application> applicationProvider;

  private final t_2<GiftCardUseCase> useCaseProvider;

  private GiftCardViewModelFactory(t_2<Application> applicationProvider,
      t_2<GiftCardUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GiftCardViewModel get() {
    // The Application is fetched before the GiftCardUseCase because of left-to-right evaluation.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static GiftCardViewModelFactory create(t_2<Application> applicationProvider,
      t_2<GiftCardUseCase> useCaseProvider) {
    return new GiftCardViewModelFactory(applicationProvider, useCaseProvider);
  }

  public static GiftCardViewModel newInstance(Application application,
      GiftCardUseCase useCase) {
    return new GiftCardViewModel(application, useCase);
  }
}
