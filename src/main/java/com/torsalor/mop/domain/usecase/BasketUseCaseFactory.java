/*
 * Supplies BasketUseCase instances to Dagger using BasketApi, which RepositoryModule binds to
 * OrderRepositoryImpl. The factory keeps only a provider; get() resolves it and builds the use
 * case through newInstance.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.BasketApi;

/**
 * Unscoped; this basket use case depends on BasketApi, not on BasketRepository.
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
public final class BasketUseCaseFactory implements Factory<BasketUseCase> {
  private final Provider<BasketApi> orderRepositoryProvider;

  private BasketUseCaseFactory(Provider<BasketApi> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public BasketUseCase get() {
    // Resolves BasketApi on every call, so each returned use case gets whatever instance the
    // component provides, a singleton per RepositoryModule.
    return newInstance(orderRepositoryProvider.get());
  }

  public static BasketUseCaseFactory create(Provider<BasketApi> orderRepositoryProvider) {
    // Wraps the given provider without calling it; nothing is resolved until get().
    return new BasketUseCaseFactory(orderRepositoryProvider);
  }

  public static BasketUseCase newInstance(BasketApi orderRepository) {
    return new BasketUseCase(orderRepository);
  }
}
