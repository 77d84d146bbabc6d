/*
 * Builds PaymentUseCase instances for Dagger from BasketInsertApi, which RepositoryModule binds to
 * BasketInsertRepositoryImpl. Each get() resolves that API through the stored provider and passes
 * it to newInstance.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.BasketInsertApi;

/**
 * Empty ScopeMetadata means unscoped: each injection gets a fresh PaymentUseCase, while the
 * singleton BasketInsertApi behind it is shared.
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
  private final Provider<BasketInsertApi> basketInsertRepositoryProvider;

  private PaymentUseCaseFactory(Provider<BasketInsertApi> basketInsertRepositoryProvider) {
    this.basketInsertRepositoryProvider = basketInsertRepositoryProvider;
  }

  @Override
  public PaymentUseCase get() {
    return newInstance(basketInsertRepositoryProvider.get());
  }

  public static PaymentUseCaseFactory create(Provider<BasketInsertApi> basketInsertRepositoryProvider) {
    return new PaymentUseCaseFactory(basketInsertRepositoryProvider);
  }

  public static PaymentUseCase newInstance(BasketInsertApi basketInsertRepository) {
    // Direct construction path that takes any BasketInsertApi.
    return new PaymentUseCase(basketInsertRepository);
  }
}
