/*
 * Creates GetLocationAgreeUseCase objects for Dagger from the MainApi binding, which is
 * RepositoryImpl in RepositoryModule. UseCaseEntryPoint also exposes this use case type through
 * Hilt's entry-point mechanism.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Empty ScopeMetadata leaves the binding unscoped, so each request builds a new use case.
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
public final class GetLocationAgreeUseCaseFactory implements Factory<GetLocationAgreeUseCase> {
  private final Provider<MainApi> mainRepositoryProvider;

  private GetLocationAgreeUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GetLocationAgreeUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static GetLocationAgreeUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new GetLocationAgreeUseCaseFactory(mainRepositoryProvider);
  }

  public static GetLocationAgreeUseCase newInstance(MainApi mainRepository) {
    // Direct construction with a caller-supplied MainApi, bypassing the provider.
    return new GetLocationAgreeUseCase(mainRepository);
  }
}
