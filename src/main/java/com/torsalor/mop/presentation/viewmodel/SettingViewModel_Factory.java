/*
 * Creates SettingViewModel instances for Dagger from providers of the Application,
 * AccountSettingsUseCase and LoginUseCase. create() stores the three providers without calling
 * them. Every get() pulls one value from each provider, in that order, and hands them to
 * newInstance(), which calls the constructor in the same order and returns a new view model per
 * call.
 */
package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.AccountSettingsUseCase;
import com.torsalor.mop.domain.usecase.LoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountSettingsUseCase> firstUseCaseProvider;

  private final Provider<LoginUseCase> secondUseCaseProvider;

  /**
   * Private, so instances come only from create().
   */
  private SettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountSettingsUseCase> firstUseCaseProvider,
      Provider<LoginUseCase> secondUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountSettingsUseCase> firstUseCaseProvider,
      Provider<LoginUseCase> secondUseCaseProvider) {
    return new SettingViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider);
  }

  /**
   * Static so dependencies obtained elsewhere can build the view model directly, with no providers
   * involved.
   */
  public static SettingViewModel newInstance(Application application,
      AccountSettingsUseCase accountSettingsUseCase, LoginUseCase loginUseCase) {
    return new SettingViewModel(application, accountSettingsUseCase, loginUseCase);
  }
}
