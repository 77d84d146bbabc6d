/*
 * Creates GetGroupedNotificationsUseCase objects for Dagger around the MainApi binding, which
 * RepositoryModule maps to RepositoryImpl. create() stores the provider, get() resolves it, and
 * newInstance performs the construction.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * An empty ScopeMetadata means no scope, so each injection receives a separate use case object.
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
public final class GetGroupedNotificationsUseCaseFactory implements Factory<GetGroupedNotificationsUseCase> {
  private final Provider<MainApi> mainRepositoryProvider;

  private GetGroupedNotificationsUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GetGroupedNotificationsUseCase get() {
    // MainApi is looked up at call time; being @Singleton, it is the same object across calls.
    return newInstance(mainRepositoryProvider.get());
  }

  public static GetGroupedNotificationsUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new GetGroupedNotificationsUseCaseFactory(mainRepositoryProvider);
  }

  public static GetGroupedNotificationsUseCase newInstance(MainApi mainRepository) {
    return new GetGroupedNotificationsUseCase(mainRepository);
  }
}
