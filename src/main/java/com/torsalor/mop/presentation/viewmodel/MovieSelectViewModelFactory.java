package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.MovieSelectUseCase;

import dagger.internal.t_2;

@dagger.internal.e_2
@dagger.internal.w_2
@dagger.internal.x_2
public final class MovieSelectViewModelFactory implements dagger.internal.h_2<MovieSelectViewModel> {
  private final t_2<Application> applicationProvider;

  private final t_2<MovieSelectUseCase> useCaseProvider;

  private MovieSelectViewModelFactory(t_2<Application> applicationProvider,
      t_2<MovieSelectUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MovieSelectViewModel get() {
    // Arguments are evaluated left to right, so the Application is fetched before the use case.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static MovieSelectViewModelFactory create(t_2<Application> applicationProvider,
      t_2<MovieSelectUseCase> useCaseProvider) {
    return new MovieSelectViewModelFactory(applicationProvider, useCaseProvider);
  }

  public static MovieSelectViewModel newInstance(Application application,
      MovieSelectUseCase useCase) {
    return new MovieSelectViewModel(application, useCase);
  }
}
