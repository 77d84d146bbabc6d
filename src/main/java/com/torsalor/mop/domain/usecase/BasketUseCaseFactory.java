package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.OrderRepository;

/**
 * Unscoped; this basket use case depends on OrderRepository, not on BasketRepository.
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
  private final Provider<OrderRepository> orderRepositoryProvider;

  private BasketUseCaseFactory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public BasketUseCase get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static BasketUseCaseFactory create(Provider<OrderRepository> orderRepositoryProvider) {
    return new BasketUseCaseFactory(orderRepositoryProvider);
  }

  // Builds the use case from the argument and does no null check.
  public static BasketUseCase newInstance(OrderRepository orderRepository) {
    return new BasketUseCase(orderRepository);
  }
}
