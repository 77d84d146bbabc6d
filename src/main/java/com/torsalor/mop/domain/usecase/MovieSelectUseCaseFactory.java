package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped, so every injection builds a new use case backed by the shared MainRepository.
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
public final class MovieSelectUseCaseFactory implements Factory<MovieSelectUseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private MovieSelectUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MovieSelectUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static MovieSelectUseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new MovieSelectUseCaseFactory(mainRepositoryProvider);
  }

  // Builds the use case from the argument and does no validation.
  public static MovieSelectUseCase newInstance(MainRepository mainRepository) {
    return new MovieSelectUseCase(mainRepository);
  }
}
