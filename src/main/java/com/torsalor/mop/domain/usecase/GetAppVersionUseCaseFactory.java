/*
 * Makes GetAppVersionUseCase objects for Dagger from the MainApi binding, backed by RepositoryImpl
 * per RepositoryModule. The instance method get() and the static newInstance share one
 * construction path, so both yield identically wired use cases.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped, so a new instance is built on each get() over the shared MainApi.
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
public final class GetAppVersionUseCaseFactory implements Factory<GetAppVersionUseCase> {
  // Provider of MainApi; it is dereferenced in get(), never in the constructor.
  private final Provider<MainApi> mainRepositoryProvider;

  private GetAppVersionUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GetAppVersionUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static GetAppVersionUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    // Returns a new factory per call; this class has no shared holder instance because it needs a
    // provider.
    return new GetAppVersionUseCaseFactory(mainRepositoryProvider);
  }

  public static GetAppVersionUseCase newInstance(MainApi mainRepository) {
    return new GetAppVersionUseCase(mainRepository);
  }
}
