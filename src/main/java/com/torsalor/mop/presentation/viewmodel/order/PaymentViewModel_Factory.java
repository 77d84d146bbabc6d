/*
 * Creates PaymentViewModel objects under Dagger's Factory contract from an Application and a
 * PaymentUseCase, each behind a Provider. The factory can be obtained only through create, and
 * get() resolves both providers before delegating to newInstance.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import android.app.Application;

import com.torsalor.mop.domain.usecase.PaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private PaymentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
  }

  /**
   * Returns a fresh PaymentViewModel on each call; the application is fetched first, then the
   * payment use case. An exception from either provider aborts construction.
   */
  @Override
  public PaymentViewModel get() {
    return newInstance(applicationProvider.get(), paymentUseCaseProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    return new PaymentViewModel_Factory(applicationProvider, paymentUseCaseProvider);
  }

  /**
   * Constructs the view model from resolved values, in constructor parameter order, without
   * validation.
   */
  public static PaymentViewModel newInstance(Application application,
      PaymentUseCase paymentUseCase) {
    return new PaymentViewModel(application, paymentUseCase);
  }
}
