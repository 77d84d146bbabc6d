/*
 * Creates AppIntroUseCase instances for Dagger around the MainApi binding, which RepositoryModule
 * maps to RepositoryImpl. get() resolves the dependency and delegates to newInstance, which can
 * also be called directly with a MainApi.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped, so each injection gets a new instance over the shared MainApi.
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
public final class AppIntroUseCaseFactory implements Factory<AppIntroUseCase> {
  // Holds the provider rather than the MainApi itself, so the dependency is looked up at each
  // get().
  private final Provider<MainApi> mainRepositoryProvider;

  private AppIntroUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AppIntroUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static AppIntroUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new AppIntroUseCaseFactory(mainRepositoryProvider);
  }

  public static AppIntroUseCase newInstance(MainApi mainRepository) {
    // No null check here, unlike the module-backed factories: a constructor call cannot produce
    // null.
    return new AppIntroUseCase(mainRepository);
  }
}
