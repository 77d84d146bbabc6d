/*
 * Creates TotalBannerViewModel objects under Dagger's Factory contract from an Application, a
 * PushSettingUseCase and an InAppMessageUseCase, each behind its own Provider. create is the only
 * way in, because the constructor is private. get() resolves the three providers and forwards the
 * values to newInstance, which calls the view model constructor.
 */
package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.InAppMessageUseCase;
import com.torsalor.mop.domain.usecase.PushSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TotalBannerViewModel_Factory implements Factory<TotalBannerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PushSettingUseCase> pushSettingUseCaseProvider;

  private final Provider<InAppMessageUseCase> inAppMessageUseCaseProvider;

  private TotalBannerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PushSettingUseCase> pushSettingUseCaseProvider,
      Provider<InAppMessageUseCase> inAppMessageUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.pushSettingUseCaseProvider = pushSettingUseCaseProvider;
    this.inAppMessageUseCaseProvider = inAppMessageUseCaseProvider;
  }

  /**
   * Returns a new TotalBannerViewModel on every call. The providers are queried left to right
   * (application, push setting, in-app message), and a failure in any of them aborts the build
   * before construction.
   */
  @Override
  public TotalBannerViewModel get() {
    return newInstance(applicationProvider.get(), pushSettingUseCaseProvider.get(), inAppMessageUseCaseProvider.get());
  }

  public static TotalBannerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PushSettingUseCase> pushSettingUseCaseProvider,
      Provider<InAppMessageUseCase> inAppMessageUseCaseProvider) {
    return new TotalBannerViewModel_Factory(applicationProvider, pushSettingUseCaseProvider, inAppMessageUseCaseProvider);
  }

  /**
   * Constructs the view model from values already in hand, with the three arguments kept in the
   * same order as the constructor's parameters and not checked for null.
   */
  public static TotalBannerViewModel newInstance(Application application,
      PushSettingUseCase pushSettingUseCase, InAppMessageUseCase inAppMessageUseCase) {
    return new TotalBannerViewModel(application, pushSettingUseCase, inAppMessageUseCase);
  }
}
