/*
 * Dagger factory that constructs a new CouponListViewModel on each get. It draws an Application
 * and a CouponUseCase from the two providers it was created with. create is the only way to obtain
 * the factory. The static newInstance does the construction and can be called directly with ready
 * values.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import android.app.Application;

import com.torsalor.mop.domain.usecase.CouponUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponListViewModel_Factory implements Factory<CouponListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CouponUseCase> useCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private CouponListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CouponUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CouponListViewModel get() {
    // Both providers are queried on every call, application first. Nothing is cached here, so each
    // get returns a distinct view model.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static CouponListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CouponUseCase> useCaseProvider) {
    return new CouponListViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static CouponListViewModel newInstance(Application application, CouponUseCase useCase) {
    // Passes the arguments to the constructor in the same order.
    return new CouponListViewModel(application, useCase);
  }
}
