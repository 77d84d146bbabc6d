/*
 * Creates FavoriteUseCase instances for Dagger on top of BasketMutationApi, which RepositoryModule
 * binds to BasketRepositoryImpl. get() resolves that dependency through the stored provider and
 * passes it to newInstance for construction.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.BasketMutationApi;

/**
 * The empty ScopeMetadata marks this binding unscoped, so every injection point receives its own
 * FavoriteUseCase.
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
public final class FavoriteUseCaseFactory implements Factory<FavoriteUseCase> {
  private final Provider<BasketMutationApi> basketRepositoryProvider;

  private FavoriteUseCaseFactory(Provider<BasketMutationApi> basketRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  @Override
  public FavoriteUseCase get() {
    // Resolves the dependency only here, not in create(), so the factory can exist before
    // BasketMutationApi is built.
    return newInstance(basketRepositoryProvider.get());
  }

  public static FavoriteUseCaseFactory create(Provider<BasketMutationApi> basketRepositoryProvider) {
    return new FavoriteUseCaseFactory(basketRepositoryProvider);
  }

  // Pass the same BasketMutationApi the component binds so state matches the shared singleton.
  public static FavoriteUseCase newInstance(BasketMutationApi basketRepository) {
    return new FavoriteUseCase(basketRepository);
  }
}
