/*
 * Creates AdVideoPlayViewModel objects for the dependency graph. create captures an Application
 * provider and a SubmitRequestUseCase provider. Each get call reads both providers and passes the
 * values to newInstance, which runs the constructor, so every call yields a new view model.
 * newInstance can also be called directly when both values are already at hand.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.app.Application;

import com.torsalor.mop.domain.usecase.SubmitRequestUseCase;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdVideoPlayViewModel_Factory implements Factory<AdVideoPlayViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SubmitRequestUseCase> useCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private AdVideoPlayViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SubmitRequestUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AdVideoPlayViewModel get() {
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static AdVideoPlayViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SubmitRequestUseCase> useCaseProvider) {
    return new AdVideoPlayViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static AdVideoPlayViewModel newInstance(Application application,
      SubmitRequestUseCase useCase) {
    return new AdVideoPlayViewModel(application, useCase);
  }
}
