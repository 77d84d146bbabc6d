/*
 * Builds GiftCardListViewModel objects. create stores a provider for Application and another for
 * GiftCardUseCase. get reads both on every call and hands the results to newInstance, which calls
 * the constructor, so repeated get calls return distinct view models. Callers that already hold
 * both values can use newInstance directly.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.app.Application;

import com.torsalor.mop.domain.usecase.GiftCardUseCase;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GiftCardListViewModel_Factory implements Factory<GiftCardListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GiftCardUseCase> useCaseProvider;

  /**
   * Private, so the only way to obtain a factory is create.
   */
  private GiftCardListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GiftCardUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GiftCardListViewModel get() {
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static GiftCardListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GiftCardUseCase> useCaseProvider) {
    return new GiftCardListViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static GiftCardListViewModel newInstance(Application application,
      GiftCardUseCase useCase) {
    return new GiftCardListViewModel(application, useCase);
  }
}
