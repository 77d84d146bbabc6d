/*
 * Creates SubmitRequestUseCase objects for Dagger from the MainApi binding, which RepositoryModule
 * maps to RepositoryImpl. get() resolves MainApi through the provider and newInstance calls the
 * constructor, giving one construction path for both.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped, so each injection builds a new instance over the shared MainApi.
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
public final class SubmitRequestUseCaseFactory implements Factory<SubmitRequestUseCase> {
  private final Provider<MainApi> mainRepositoryProvider;

  private SubmitRequestUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SubmitRequestUseCase get() {
    // Queries the provider on each call and keeps no reference to the result.
    return newInstance(mainRepositoryProvider.get());
  }

  public static SubmitRequestUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new SubmitRequestUseCaseFactory(mainRepositoryProvider);
  }

  public static SubmitRequestUseCase newInstance(MainApi mainRepository) {
    // No null check is done here, since a constructor call cannot return null.
    return new SubmitRequestUseCase(mainRepository);
  }
}
