/*
 * Builds NewBasketViewModel for Dagger from providers of the Application and five use cases.
 * create() stores the providers, and each get() asks every provider for a value and passes the
 * results, in constructor order, to newInstance(). Each call to get() therefore yields a new view
 * model.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import android.app.Application;

import com.torsalor.mop.domain.usecase.AccountSettingsUseCase;
import com.torsalor.mop.domain.usecase.BasketUseCase;
import com.torsalor.mop.domain.usecase.ItemInfoUseCase;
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
public final class NewBasketViewModel_Factory implements Factory<NewBasketViewModel> {
  /**
   * The providers are held as given and read only in get(); whether a use case is shared or new on
   * each read depends on how its provider is bound.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BasketUseCase> firstUseCaseProvider;

  private final Provider<ItemInfoUseCase> secondUseCaseProvider;

  private final Provider<TheaterUseCase> thirdUseCaseProvider;

  private final Provider<PaymentUseCase> fourthUseCaseProvider;

  private final Provider<AccountSettingsUseCase> fifthUseCaseProvider;

  /**
   * Private so instances come only through create().
   */
  private NewBasketViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BasketUseCase> firstUseCaseProvider, Provider<ItemInfoUseCase> secondUseCaseProvider,
      Provider<TheaterUseCase> thirdUseCaseProvider, Provider<PaymentUseCase> fourthUseCaseProvider,
      Provider<AccountSettingsUseCase> fifthUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
    this.fourthUseCaseProvider = fourthUseCaseProvider;
    this.fifthUseCaseProvider = fifthUseCaseProvider;
  }

  @Override
  public NewBasketViewModel get() {
    // Providers are read left to right in the order of newInstance()'s parameters; nothing is
    // cached, so calling get() twice builds two view models.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get(), fourthUseCaseProvider.get(), fifthUseCaseProvider.get());
  }

  /**
   * No check is made here; a null provider fails only when get() dereferences it.
   */
  public static NewBasketViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BasketUseCase> firstUseCaseProvider, Provider<ItemInfoUseCase> secondUseCaseProvider,
      Provider<TheaterUseCase> thirdUseCaseProvider, Provider<PaymentUseCase> fourthUseCaseProvider,
      Provider<AccountSettingsUseCase> fifthUseCaseProvider) {
    return new NewBasketViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider, fourthUseCaseProvider, fifthUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand, passing them straight to the constructor in
   * the same order.
   */
  public static NewBasketViewModel newInstance(Application application,
      BasketUseCase firstUseCase, ItemInfoUseCase secondUseCase, TheaterUseCase thirdUseCase,
      PaymentUseCase fourthUseCase, AccountSettingsUseCase fifthUseCase) {
    return new NewBasketViewModel(application, firstUseCase, secondUseCase, thirdUseCase, fourthUseCase, fifthUseCase);
  }
}
