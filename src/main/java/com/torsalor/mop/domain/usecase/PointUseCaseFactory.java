package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped; each injection gets a new instance backed by the singleton MainRepository.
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
public final class PointUseCaseFactory implements Factory<PointUseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private PointUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public PointUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static PointUseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new PointUseCaseFactory(mainRepositoryProvider);
  }

  // Builds the use case from the given repository with no null check.
  public static PointUseCase newInstance(MainRepository mainRepository) {
    return new PointUseCase(mainRepository);
  }
}
