package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped, so each injection gets a new instance over the shared MainRepository.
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
  private final Provider<MainRepository> mainRepositoryProvider;

  private AppIntroUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AppIntroUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static AppIntroUseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new AppIntroUseCaseFactory(mainRepositoryProvider);
  }

  // Builds the use case straight from the argument, with no validation.
  public static AppIntroUseCase newInstance(MainRepository mainRepository) {
    return new AppIntroUseCase(mainRepository);
  }
}
