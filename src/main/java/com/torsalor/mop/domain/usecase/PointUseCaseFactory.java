/*
 * Produces PointUseCase objects for Dagger over MainApi, which RepositoryModule binds to
 * RepositoryImpl. create() keeps the provider, and get() resolves it before delegating to
 * newInstance for construction.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped; each injection gets a new instance backed by the singleton MainApi.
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
public final class PointUseCaseFactory implements Factory<PointUseCase> {
  // Held as a provider, so MainApi is resolved lazily inside get().
  private final Provider<MainApi> mainRepositoryProvider;

  private PointUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public PointUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static PointUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    // Returns a new factory per call; unlike the holder-backed factories, this one needs a
    // provider and so cannot be shared statically.
    return new PointUseCaseFactory(mainRepositoryProvider);
  }

  public static PointUseCase newInstance(MainApi mainRepository) {
    return new PointUseCase(mainRepository);
  }
}
