/*
 * Produces GetMainContentUseCase objects for Dagger, wired to the MainApi binding that
 * RepositoryModule maps to RepositoryImpl. Construction is funnelled through the static
 * newInstance, which get() calls after resolving the provider.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped, so each get() creates a new instance over the shared MainApi.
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
public final class GetMainContentUseCaseFactory implements Factory<GetMainContentUseCase> {
  // The only state held; it is final and assigned once, leaving the factory otherwise stateless.
  private final Provider<MainApi> mainRepositoryProvider;

  private GetMainContentUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GetMainContentUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static GetMainContentUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    // Does not call the provider, so creating the factory has no side effects on MainApi.
    return new GetMainContentUseCaseFactory(mainRepositoryProvider);
  }

  public static GetMainContentUseCase newInstance(MainApi mainRepository) {
    return new GetMainContentUseCase(mainRepository);
  }
}
