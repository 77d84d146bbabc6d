/*
 * Dagger factory that builds an AdTrackingUseCase from a MainApi provider. create wraps the
 * provider. Each get() asks that provider for a MainApi and passes it to newInstance, which calls
 * the use case constructor.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped factory; each get() creates a new use case over the shared MainApi.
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
public final class AdTrackingUseCaseFactory implements Factory<AdTrackingUseCase> {
  private final Provider<MainApi> mainRepositoryProvider;

  private AdTrackingUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AdTrackingUseCase get() {
    // The provider is asked on every call, so whether the same MainApi comes back depends on how
    // that provider is scoped.
    return newInstance(mainRepositoryProvider.get());
  }

  public static AdTrackingUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new AdTrackingUseCaseFactory(mainRepositoryProvider);
  }

  public static AdTrackingUseCase newInstance(MainApi mainRepository) {
    return new AdTrackingUseCase(mainRepository);
  }
}
