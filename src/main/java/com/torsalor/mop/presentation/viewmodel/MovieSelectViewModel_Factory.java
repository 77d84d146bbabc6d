/*
 * Builds MovieSelectViewModel objects from two providers, one for the Application and one for
 * MovieSelectUseCase. create stores the providers. get pulls one value from each and passes them
 * to newInstance, which calls the constructor directly, so newInstance also works with ready
 * objects.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.app.Application;

import com.torsalor.mop.domain.usecase.MovieSelectUseCase;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MovieSelectViewModel_Factory implements Factory<MovieSelectViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MovieSelectUseCase> useCaseProvider;

  private MovieSelectViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MovieSelectUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MovieSelectViewModel get() {
    // Both providers are asked anew on every call, so each call returns a new view model; the
    // argument order must match the constructor, Application first.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static MovieSelectViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MovieSelectUseCase> useCaseProvider) {
    return new MovieSelectViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static MovieSelectViewModel newInstance(Application application,
      MovieSelectUseCase useCase) {
    return new MovieSelectViewModel(application, useCase);
  }
}
