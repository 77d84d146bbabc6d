package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped: each injection gets a new use case that wraps the shared MainRepository.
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
public final class MainUseCaseFactory implements Factory<MainUseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private MainUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static MainUseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new MainUseCaseFactory(mainRepositoryProvider);
  }

  // Builds the use case directly; no null check on the repository.
  public static MainUseCase newInstance(MainRepository mainRepository) {
    return new MainUseCase(mainRepository);
  }
}
