/*
 * Supplies GetHomeUrlsUseCase to Dagger, built from the ApiConfig provider. get() pulls ApiConfig
 * on every call and passes it to newInstance, so the use case instances differ while the singleton
 * config behind them stays the same.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ApiConfig;

/**
 * Unscoped; URLs are read through ApiConfig, which is bound to the remote-config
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
  // Stored as a provider, so nothing is resolved until get() runs.
  private final Provider<ApiConfig> configRepositoryProvider;

  private GetHomeUrlsUseCaseFactory(Provider<ApiConfig> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetHomeUrlsUseCase get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static GetHomeUrlsUseCaseFactory create(Provider<ApiConfig> configRepositoryProvider) {
    // Each call returns a new factory wrapping the given provider.
    return new GetHomeUrlsUseCaseFactory(configRepositoryProvider);
  }

  public static GetHomeUrlsUseCase newInstance(ApiConfig configRepository) {
    return new GetHomeUrlsUseCase(configRepository);
  }
}
