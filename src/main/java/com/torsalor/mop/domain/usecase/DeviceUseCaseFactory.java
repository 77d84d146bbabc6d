package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped factory; each get() creates a new use case over the shared MainRepository.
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
public final class DeviceUseCaseFactory implements Factory<DeviceUseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private DeviceUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public DeviceUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static DeviceUseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new DeviceUseCaseFactory(mainRepositoryProvider);
  }

  // Creates the use case directly with the given repository and does no null check.
  public static DeviceUseCase newInstance(MainRepository mainRepository) {
    return new DeviceUseCase(mainRepository);
  }
}
