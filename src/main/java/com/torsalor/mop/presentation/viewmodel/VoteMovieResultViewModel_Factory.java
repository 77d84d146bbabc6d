/*
 * Builds VoteMovieResultViewModel instances for Dagger from an Application provider and a
 * VoteMovieUseCase provider. create() stores both without calling them. get() takes one value from
 * each and passes them to newInstance(), which calls the constructor and returns a new view model
 * on every call.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.app.Application;

import com.torsalor.mop.domain.usecase.VoteMovieUseCase;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VoteMovieResultViewModel_Factory implements Factory<VoteMovieResultViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<VoteMovieUseCase> useCaseProvider;

  /**
   * Private, so instances are made only through create().
   */
  private VoteMovieResultViewModel_Factory(Provider<Application> applicationProvider,
      Provider<VoteMovieUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public VoteMovieResultViewModel get() {
    // Left-to-right evaluation fetches the Application first, then the VoteMovieUseCase.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static VoteMovieResultViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<VoteMovieUseCase> useCaseProvider) {
    return new VoteMovieResultViewModel_Factory(applicationProvider, useCaseProvider);
  }

  /**
   * Static so both dependencies can be passed in directly, for instance when they were obtained
   * without providers.
   */
  public static VoteMovieResultViewModel newInstance(Application application, VoteMovieUseCase useCase) {
    return new VoteMovieResultViewModel(application, useCase);
  }
}
