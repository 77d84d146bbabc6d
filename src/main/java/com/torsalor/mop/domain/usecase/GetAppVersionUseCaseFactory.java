package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped, so a new instance is built on each get() over the shared MainRepository.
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
  private final Provider<MainRepository> mainRepositoryProvider;

  private GetAppVersionUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GetAppVersionUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static GetAppVersionUseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new GetAppVersionUseCaseFactory(mainRepositoryProvider);
  }

  // Builds the use case from the argument with no null check.
  public static GetAppVersionUseCase newInstance(MainRepository mainRepository) {
    return new GetAppVersionUseCase(mainRepository);
  }
}
