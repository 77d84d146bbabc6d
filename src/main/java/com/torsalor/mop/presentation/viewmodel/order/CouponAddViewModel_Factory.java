/*
 * Creates CouponAddViewModel objects under Dagger's Factory contract from an Application and a
 * CouponUseCase, each behind a Provider. The factory is built only through create, and get()
 * resolves both providers before delegating to newInstance.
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
public final class CouponAddViewModel_Factory implements Factory<CouponAddViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CouponUseCase> couponUseCaseProvider;

  private CouponAddViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CouponUseCase> couponUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.couponUseCaseProvider = couponUseCaseProvider;
  }

  /**
   * Each call yields a fresh CouponAddViewModel; the application provider is asked first, then the
   * coupon provider. A null provider throws here, not in create.
   */
  @Override
  public CouponAddViewModel get() {
    return newInstance(applicationProvider.get(), couponUseCaseProvider.get());
  }

  public static CouponAddViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CouponUseCase> couponUseCaseProvider) {
    return new CouponAddViewModel_Factory(applicationProvider, couponUseCaseProvider);
  }

  /**
   * Direct constructor path that takes resolved values and passes them through unchanged.
   */
  public static CouponAddViewModel newInstance(Application application,
      CouponUseCase couponUseCase) {
    return new CouponAddViewModel(application, couponUseCase);
  }
}
