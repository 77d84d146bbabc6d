package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.VoteMovieResultUseCase;

import dagger.internal.t_2;

@dagger.internal.e_2
@dagger.internal.w_2
@dagger.internal.x_2
public final class VoteMovieResultViewModelFactory implements dagger.internal.h_2<VoteMovieResultViewModel> {
  private final t_2<Application> applicationProvider;

  private final t_2<VoteMovieResultUseCase> useCaseProvider;

  private VoteMovieResultViewModelFactory(t_2<Application> applicationProvider,
      t_2<VoteMovieResultUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public VoteMovieResultViewModel get() {
    // Left-to-right evaluation fetches the Application first, then the VoteMovieResultUseCase.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static VoteMovieResultViewModelFactory create(t_2<Application> applicationProvider,
      t_2<VoteMovieResultUseCase> useCaseProvider) {
    return new VoteMovieResultViewModelFactory(applicationProvider, useCaseProvider);
  }

  public static VoteMovieResultViewModel newInstance(Application application, VoteMovieResultUseCase useCase) {
    return new VoteMovieResultViewModel(application, useCase);
  }
}
