/*
 * Builds ItemInfoUseCase objects for Dagger from ItemListApi, which RepositoryModule binds to
 * OrderListRepositoryImpl. The stored provider is resolved in get(), and newInstance does the
 * actual construction.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ItemListApi;

/**
 * Unscoped binding: the empty ScopeMetadata means every request for ItemInfoUseCase gets a
 * separate object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ItemInfoUseCaseFactory implements Factory<ItemInfoUseCase> {
  private final Provider<ItemListApi> orderListRepositoryProvider;

  private ItemInfoUseCaseFactory(Provider<ItemListApi> orderListRepositoryProvider) {
    this.orderListRepositoryProvider = orderListRepositoryProvider;
  }

  @Override
  public ItemInfoUseCase get() {
    return newInstance(orderListRepositoryProvider.get());
  }

  public static ItemInfoUseCaseFactory create(Provider<ItemListApi> orderListRepositoryProvider) {
    return new ItemInfoUseCaseFactory(orderListRepositoryProvider);
  }

  public static ItemInfoUseCase newInstance(ItemListApi orderListRepository) {
    // Usable directly with any ItemListApi, bypassing Dagger's provider.
    return new ItemInfoUseCase(orderListRepository);
  }
}
