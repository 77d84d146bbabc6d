/*
 * Creates InAppMessageUseCase instances for Dagger from InAppSurveyApi, which RepositoryModule
 * binds to AppDataRepositoryImpl as a singleton. get() resolves that API through the provider and
 * newInstance builds the use case.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.InAppSurveyApi;

/**
 * The empty ScopeMetadata marks this binding unscoped: a new use case per injection, all sharing
 * one InAppSurveyApi.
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
public final class InAppMessageUseCaseFactory implements Factory<InAppMessageUseCase> {
  private final Provider<InAppSurveyApi> appDataRepositoryProvider;

  private InAppMessageUseCaseFactory(Provider<InAppSurveyApi> appDataRepositoryProvider) {
    this.appDataRepositoryProvider = appDataRepositoryProvider;
  }

  @Override
  public InAppMessageUseCase get() {
    // Each call re-queries the provider instead of caching the result in this factory.
    return newInstance(appDataRepositoryProvider.get());
  }

  public static InAppMessageUseCaseFactory create(Provider<InAppSurveyApi> appDataRepositoryProvider) {
    return new InAppMessageUseCaseFactory(appDataRepositoryProvider);
  }

  public static InAppMessageUseCase newInstance(InAppSurveyApi appDataRepository) {
    return new InAppMessageUseCase(appDataRepository);
  }
}
