/*
 * Produces BoxOfficeSelectUseCase objects for Dagger, each built around the MainApi binding that
 * RepositoryModule maps to RepositoryImpl. create() only stores the provider, and resolution
 * happens in get(), which funnels into newInstance.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped, so every get() creates a new use case that wraps the shared MainApi.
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
public final class BoxOfficeSelectUseCaseFactory implements Factory<BoxOfficeSelectUseCase> {
  // Final and set once in the private constructor, so instances come only from create().
  private final Provider<MainApi> mainRepositoryProvider;

  private BoxOfficeSelectUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public BoxOfficeSelectUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static BoxOfficeSelectUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new BoxOfficeSelectUseCaseFactory(mainRepositoryProvider);
  }

  public static BoxOfficeSelectUseCase newInstance(MainApi mainRepository) {
    // Plain constructor call; this method performs no null check of its own.
    return new BoxOfficeSelectUseCase(mainRepository);
  }
}
