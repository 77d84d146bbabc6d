package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped, so each get() creates a new instance over the shared MainRepository.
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
public final class GetMainContentUseCaseFactory implements Factory<GetMainContentUseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private GetMainContentUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GetMainContentUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static GetMainContentUseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new GetMainContentUseCaseFactory(mainRepositoryProvider);
  }

  // Builds the use case from the argument as given.
  public static GetMainContentUseCase newInstance(MainRepository mainRepository) {
    return new GetMainContentUseCase(mainRepository);
  }
}
