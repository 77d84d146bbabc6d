/*
 * Makes MembershipCardUseCase objects for Dagger around MainApi, which RepositoryModule binds to
 * RepositoryImpl. get() resolves the provider and forwards to newInstance, so the constructor is
 * called in a single place.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped, so a new use case is built on every get() over the shared MainApi.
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
public final class MembershipCardUseCaseFactory implements Factory<MembershipCardUseCase> {
  // Final and assigned only in the private constructor, which is reachable solely through
  // create().
  private final Provider<MainApi> mainRepositoryProvider;

  private MembershipCardUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MembershipCardUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static MembershipCardUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new MembershipCardUseCaseFactory(mainRepositoryProvider);
  }

  public static MembershipCardUseCase newInstance(MainApi mainRepository) {
    // Performs no lookup of its own; the caller supplies the MainApi.
    return new MembershipCardUseCase(mainRepository);
  }
}
