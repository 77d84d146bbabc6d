/*
 * Builds GetCastDataUseCase instances for Dagger from the ApiConfig provider. get() resolves that
 * provider per call and newInstance constructs the use case, so the static path and the Dagger
 * path wire it the same way.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ApiConfig;

/**
 * Unscoped; the use case reads through ApiConfig, which is bound to the remote-config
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
public final class GetCastDataUseCaseFactory implements Factory<GetCastDataUseCase> {
  // ApiConfig is a @Singleton binding in RepositoryModule, so repeated get() calls share one
  // config repository.
  private final Provider<ApiConfig> configRepositoryProvider;

  private GetCastDataUseCaseFactory(Provider<ApiConfig> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetCastDataUseCase get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static GetCastDataUseCaseFactory create(Provider<ApiConfig> configRepositoryProvider) {
    return new GetCastDataUseCaseFactory(configRepositoryProvider);
  }

  public static GetCastDataUseCase newInstance(ApiConfig configRepository) {
    // Accepts any ApiConfig, which lets a caller supply another implementation directly.
    return new GetCastDataUseCase(configRepository);
  }
}
