package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped, so each get() builds a new instance that wraps the shared MainRepository.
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
public final class D2UseCaseFactory implements Factory<D2UseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private D2UseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public D2UseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static D2UseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new D2UseCaseFactory(mainRepositoryProvider);
  }

  // Creates the use case directly from the argument given.
  public static D2UseCase newInstance(MainRepository mainRepository) {
    return new D2UseCase(mainRepository);
  }
}
