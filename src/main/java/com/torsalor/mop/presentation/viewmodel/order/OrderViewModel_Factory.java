/*
 * Builds OrderViewModel for Dagger from providers of the Application and seven use cases. create()
 * keeps the providers, and each get() reads every provider once and passes the results to
 * newInstance(), which calls the OrderViewModel constructor. Each call therefore makes a new view
 * model holding whatever instances the providers return.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import android.app.Application;

import com.torsalor.mop.domain.usecase.BasketUseCase;
import com.torsalor.mop.domain.usecase.FavoriteUseCase;
import com.torsalor.mop.domain.usecase.GetFooterUseCase;
import com.torsalor.mop.domain.usecase.GetMainContentUseCase;
import com.torsalor.mop.domain.usecase.ItemInfoUseCase;
import com.torsalor.mop.domain.usecase.SelectBranchUseCase;
import com.torsalor.mop.domain.usecase.TheaterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  /**
   * Becomes the view model's context, which it passes to BaseViewModel and uses for strings and
   * basket inserts.
   */
  private final Provider<Application> applicationProvider;

  /**
   * The numbered providers follow the constructor order: theater, item info, favourite, main
   * content, branch selection, footer and basket use cases.
   */
  private final Provider<TheaterUseCase> firstUseCaseProvider;

  private final Provider<ItemInfoUseCase> secondUseCaseProvider;

  private final Provider<FavoriteUseCase> thirdUseCaseProvider;

  private final Provider<GetMainContentUseCase> fourthUseCaseProvider;

  private final Provider<SelectBranchUseCase> fifthUseCaseProvider;

  private final Provider<GetFooterUseCase> sixthUseCaseProvider;

  private final Provider<BasketUseCase> seventhUseCaseProvider;

  /**
   * Private so the only way in is create(); all eight providers are stored unchanged.
   */
  private OrderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TheaterUseCase> firstUseCaseProvider, Provider<ItemInfoUseCase> secondUseCaseProvider,
      Provider<FavoriteUseCase> thirdUseCaseProvider, Provider<GetMainContentUseCase> fourthUseCaseProvider,
      Provider<SelectBranchUseCase> fifthUseCaseProvider,
      Provider<GetFooterUseCase> sixthUseCaseProvider, Provider<BasketUseCase> seventhUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
    this.fourthUseCaseProvider = fourthUseCaseProvider;
    this.fifthUseCaseProvider = fifthUseCaseProvider;
    this.sixthUseCaseProvider = sixthUseCaseProvider;
    this.seventhUseCaseProvider = seventhUseCaseProvider;
  }

  @Override
  public OrderViewModel get() {
    // Each provider is read once per call, in constructor order; nothing is cached, so two calls
    // give two view models and two sets of whatever the providers hand out.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get(), fourthUseCaseProvider.get(), fifthUseCaseProvider.get(), sixthUseCaseProvider.get(), seventhUseCaseProvider.get());
  }

  /**
   * No check is made here; a null provider fails only when get() dereferences it.
   */
  public static OrderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TheaterUseCase> firstUseCaseProvider, Provider<ItemInfoUseCase> secondUseCaseProvider,
      Provider<FavoriteUseCase> thirdUseCaseProvider, Provider<GetMainContentUseCase> fourthUseCaseProvider,
      Provider<SelectBranchUseCase> fifthUseCaseProvider,
      Provider<GetFooterUseCase> sixthUseCaseProvider, Provider<BasketUseCase> seventhUseCaseProvider) {
    return new OrderViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider, fourthUseCaseProvider, fifthUseCaseProvider, sixthUseCaseProvider, seventhUseCaseProvider);
  }

  /**
   * Lets code that already holds all eight dependencies build the view model without providers,
   * passing them in the constructor's order.
   */
  public static OrderViewModel newInstance(Application application,
      TheaterUseCase firstUseCase, ItemInfoUseCase secondUseCase, FavoriteUseCase thirdUseCase,
      GetMainContentUseCase fourthUseCase, SelectBranchUseCase fifthUseCase,
      GetFooterUseCase sixthUseCase, BasketUseCase seventhUseCase) {
    return new OrderViewModel(application, firstUseCase, secondUseCase, thirdUseCase, fourthUseCase, fifthUseCase, sixthUseCase, seventhUseCase);
  }
}
