package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.ConfigRepository;

/**
 * Unscoped; URLs are read through ConfigRepository, which is bound to the remote-config
 * implementation.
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
public final class GetHomeUrlsUseCaseFactory implements Factory<GetHomeUrlsUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private GetHomeUrlsUseCaseFactory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetHomeUrlsUseCase get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static GetHomeUrlsUseCaseFactory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new GetHomeUrlsUseCaseFactory(configRepositoryProvider);
  }

  // Creates the use case directly from the config repository passed in.
  public static GetHomeUrlsUseCase newInstance(ConfigRepository configRepository) {
    return new GetHomeUrlsUseCase(configRepository);
  }
}
