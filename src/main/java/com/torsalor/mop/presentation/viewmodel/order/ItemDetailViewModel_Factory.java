/*
 * Creates ItemDetailViewModel objects under Dagger's Factory contract from an Application and an
 * ItemInfoUseCase, each held as a Provider. create wraps the providers without resolving them, and
 * get() resolves both and passes them to newInstance.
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
public final class ItemDetailViewModel_Factory implements Factory<ItemDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ItemInfoUseCase> itemInfoUseCaseProvider;

  private ItemDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ItemInfoUseCase> itemInfoUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.itemInfoUseCaseProvider = itemInfoUseCaseProvider;
  }

  /**
   * Each call yields a new ItemDetailViewModel; the application provider is queried before the
   * item info provider. An exception from either stops construction.
   */
  @Override
  public ItemDetailViewModel get() {
    return newInstance(applicationProvider.get(), itemInfoUseCaseProvider.get());
  }

  public static ItemDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ItemInfoUseCase> itemInfoUseCaseProvider) {
    return new ItemDetailViewModel_Factory(applicationProvider, itemInfoUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved values, passing them to the constructor in
   * parameter order with no checks.
   */
  public static ItemDetailViewModel newInstance(Application application,
      ItemInfoUseCase itemInfoUseCase) {
    return new ItemDetailViewModel(application, itemInfoUseCase);
  }
}
