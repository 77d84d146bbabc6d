/*
 * Creates LocationPermissionDialogViewModel objects under Dagger's Factory contract from an
 * Application, a TheaterUseCase and an AccountSettingsUseCase, each behind its own Provider. The
 * private constructor makes create the only entry point, and create stores the providers without
 * calling them. get() resolves all three in field order and hands them to newInstance, which runs
 * the view model constructor.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import android.app.Application;

import com.torsalor.mop.domain.usecase.AccountSettingsUseCase;
import com.torsalor.mop.domain.usecase.TheaterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationPermissionDialogViewModel_Factory implements Factory<LocationPermissionDialogViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TheaterUseCase> theaterUseCaseProvider;

  /**
   * Holds the AccountSettingsUseCase provider under the name settingUseCaseProvider; that value is
   * the third argument everywhere in this class.
   */
  private final Provider<AccountSettingsUseCase> settingUseCaseProvider;

  private LocationPermissionDialogViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TheaterUseCase> theaterUseCaseProvider,
      Provider<AccountSettingsUseCase> settingUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.theaterUseCaseProvider = theaterUseCaseProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  /**
   * Returns a new view model on every call. The providers are queried in the order application,
   * theater, settings, and a failing or null provider stops the build before the constructor runs.
   */
  @Override
  public LocationPermissionDialogViewModel get() {
    return newInstance(applicationProvider.get(), theaterUseCaseProvider.get(), settingUseCaseProvider.get());
  }

  public static LocationPermissionDialogViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<TheaterUseCase> theaterUseCaseProvider,
      Provider<AccountSettingsUseCase> settingUseCaseProvider) {
    return new LocationPermissionDialogViewModel_Factory(applicationProvider, theaterUseCaseProvider, settingUseCaseProvider);
  }

  /**
   * Builds the dialog view model from resolved values, keeping the theater-then-settings argument
   * order the constructor expects.
   */
  public static LocationPermissionDialogViewModel newInstance(Application application,
      TheaterUseCase theaterUseCase, AccountSettingsUseCase settingUseCase) {
    return new LocationPermissionDialogViewModel(application, theaterUseCase, settingUseCase);
  }
}
