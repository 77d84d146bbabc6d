package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.BasketInsertRepository;

/**
 * Unscoped; the payment use case depends on the basket-insert repository, not on the order
 * repository.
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
public final class PaymentUseCaseFactory implements Factory<PaymentUseCase> {
  private final Provider<BasketInsertRepository> basketInsertRepositoryProvider;

  private PaymentUseCaseFactory(Provider<BasketInsertRepository> basketInsertRepositoryProvider) {
    this.basketInsertRepositoryProvider = basketInsertRepositoryProvider;
  }

  @Override
  public PaymentUseCase get() {
    return newInstance(basketInsertRepositoryProvider.get());
  }

  public static PaymentUseCaseFactory create(Provider<BasketInsertRepository> basketInsertRepositoryProvider) {
    return new PaymentUseCaseFactory(basketInsertRepositoryProvider);
  }

  // Builds the use case from the given repository with no null check.
  public static PaymentUseCase newInstance(BasketInsertRepository basketInsertRepository) {
    return new PaymentUseCase(basketInsertRepository);
  }
}
