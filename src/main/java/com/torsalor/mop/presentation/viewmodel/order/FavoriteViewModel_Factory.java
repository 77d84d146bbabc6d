/*
 * Dagger factory that creates a new FavoriteViewModel on each get from five providers. The
 * providers are an Application, a FavoriteUseCase, a TheaterUseCase, a PaymentUseCase and an
 * AccountSettingsUseCase. create stores the providers, get reads each one in declaration order,
 * and newInstance passes the values to the constructor in that same order. No scope is declared,
 * so every get builds a fresh view model.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import android.app.Application;

import com.torsalor.mop.domain.usecase.AccountSettingsUseCase;
import com.torsalor.mop.domain.usecase.FavoriteUseCase;
import com.torsalor.mop.domain.usecase.PaymentUseCase;
import com.torsalor.mop.domain.usecase.TheaterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FavoriteUseCase> useCaseProvider;

  /**
   * Despite its name, supplies the TheaterUseCase, the third constructor argument.
   */
  private final Provider<TheaterUseCase> firstUseCaseProvider;

  /**
   * Supplies the PaymentUseCase, the fourth constructor argument.
   */
  private final Provider<PaymentUseCase> secondUseCaseProvider;

  /**
   * Supplies the AccountSettingsUseCase, the fifth constructor argument.
   */
  private final Provider<AccountSettingsUseCase> thirdUseCaseProvider;

  /**
   * Private, so the factory is only built through create.
   */
  private FavoriteViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FavoriteUseCase> useCaseProvider, Provider<TheaterUseCase> firstUseCaseProvider,
      Provider<PaymentUseCase> secondUseCaseProvider,
      Provider<AccountSettingsUseCase> thirdUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // Reads all five providers on each call, left to right, then constructs. Swapping any two
    // same-shaped arguments here would not compile, because each type differs.
    return newInstance(applicationProvider.get(), useCaseProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FavoriteUseCase> useCaseProvider, Provider<TheaterUseCase> firstUseCaseProvider,
      Provider<PaymentUseCase> secondUseCaseProvider,
      Provider<AccountSettingsUseCase> thirdUseCaseProvider) {
    // Wraps the providers without calling them. Values are fetched only when get runs.
    return new FavoriteViewModel_Factory(applicationProvider, useCaseProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider);
  }

  public static FavoriteViewModel newInstance(Application application, FavoriteUseCase useCase,
      TheaterUseCase firstUseCase, PaymentUseCase secondUseCase,
      AccountSettingsUseCase thirdUseCase) {
    // Argument order must match FavoriteViewModel's constructor: application, FavoriteUseCase,
    // TheaterUseCase, PaymentUseCase, AccountSettingsUseCase.
    return new FavoriteViewModel(application, useCase, firstUseCase, secondUseCase, thirdUseCase);
  }
}
