/*
 * Builds TheaterViewModel for Dagger. create only stores the three providers. get asks each
 * provider for a value on every call and passes the values to newInstance, which runs the
 * constructor. newInstance can also be called directly with values already in hand, skipping the
 * providers.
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
public final class TheaterViewModel_Factory implements Factory<TheaterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TheaterUseCase> firstUseCaseProvider;

  private final Provider<AccountSettingsUseCase> secondUseCaseProvider;

  private TheaterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TheaterUseCase> firstUseCaseProvider,
      Provider<AccountSettingsUseCase> secondUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
  }

  @Override
  public TheaterViewModel get() {
    // Providers are read in the order application, TheaterUseCase, AccountSettingsUseCase. Whether
    // two get calls share a use case depends on those providers, not on this factory.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(),
        secondUseCaseProvider.get());
  }

  public static TheaterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TheaterUseCase> firstUseCaseProvider,
      Provider<AccountSettingsUseCase> secondUseCaseProvider) {
    return new TheaterViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in this order, so they must match TheaterViewModel's parameter
   * list.
   */
  public static TheaterViewModel newInstance(Application application,
      TheaterUseCase firstUseCase, AccountSettingsUseCase secondUseCase) {
    return new TheaterViewModel(application, firstUseCase, secondUseCase);
  }
}
