/*
 * Creates OrderPagerViewModel objects under Dagger's Factory contract from an Application and an
 * ItemInfoUseCase, the same dependency types the item detail factory uses, each behind a Provider.
 * create wraps the providers, and get() resolves them and delegates to newInstance.
 */
package com.torsalor.mop.presentation.viewmodel.order;

import android.app.Application;

import com.torsalor.mop.domain.usecase.ItemInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderPagerViewModel_Factory implements Factory<OrderPagerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ItemInfoUseCase> itemInfoUseCaseProvider;

  private OrderPagerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ItemInfoUseCase> itemInfoUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.itemInfoUseCaseProvider = itemInfoUseCaseProvider;
  }

  /**
   * Each call builds a new OrderPagerViewModel. The application provider is queried before the
   * item info provider, and nothing is resolved earlier than this call.
   */
  @Override
  public OrderPagerViewModel get() {
    return newInstance(applicationProvider.get(), itemInfoUseCaseProvider.get());
  }

  public static OrderPagerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ItemInfoUseCase> itemInfoUseCaseProvider) {
    return new OrderPagerViewModel_Factory(applicationProvider, itemInfoUseCaseProvider);
  }

  /**
   * Direct construction from ready values; they pass through unchanged with no null checks.
   */
  public static OrderPagerViewModel newInstance(Application application,
      ItemInfoUseCase itemInfoUseCase) {
    return new OrderPagerViewModel(application, itemInfoUseCase);
  }
}
