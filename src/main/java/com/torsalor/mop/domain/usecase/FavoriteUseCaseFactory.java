package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.BasketRepository;

/**
 * Unscoped, so each injection gets a fresh instance; it wraps the basket repository, not a
 * separate favorite one.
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
  private final Provider<BasketRepository> basketRepositoryProvider;

  private FavoriteUseCaseFactory(Provider<BasketRepository> basketRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  @Override
  public FavoriteUseCase get() {
    return newInstance(basketRepositoryProvider.get());
  }

  public static FavoriteUseCaseFactory create(Provider<BasketRepository> basketRepositoryProvider) {
    return new FavoriteUseCaseFactory(basketRepositoryProvider);
  }

  // Pass the same BasketRepository the component binds so state matches the shared singleton.
  public static FavoriteUseCase newInstance(BasketRepository basketRepository) {
    return new FavoriteUseCase(basketRepository);
  }
}
