/*
 * Creates MovieSelectUseCase objects for Dagger from the MainApi binding that RepositoryModule
 * maps to RepositoryImpl. create() records the provider, get() resolves it on demand, and
 * newInstance constructs the use case.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped, so every injection builds a new use case backed by the shared MainApi.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MovieSelectUseCaseFactory implements Factory<MovieSelectUseCase> {
  private final Provider<MainApi> mainRepositoryProvider;

  private MovieSelectUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MovieSelectUseCase get() {
    // Calling the provider here rather than in create() lets the factory exist before MainApi has
    // been built.
    return newInstance(mainRepositoryProvider.get());
  }

  public static MovieSelectUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new MovieSelectUseCaseFactory(mainRepositoryProvider);
  }

  public static MovieSelectUseCase newInstance(MainApi mainRepository) {
    // Bypasses the provider for callers that already hold a MainApi.
    return new MovieSelectUseCase(mainRepository);
  }
}
