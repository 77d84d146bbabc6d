/*
 * Supplies BasketRepositoryImpl objects to Dagger. get() pulls an OrderRemoteDataSource from the
 * held provider and passes it to newInstance, which invokes the constructor.
 */
package com.torsalor.mop.data.repository;

import com.torsalor.mop.data.datasource.OrderRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentRepositoryFactory implements Factory<BasketRepositoryImpl> {
  /**
   * Stored as a provider so the data source is resolved only when get() is called.
   */
  private final Provider<OrderRemoteDataSource> remoteDataSourceProvider;

  private PaymentRepositoryFactory(Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BasketRepositoryImpl get() {
    // A new BasketRepositoryImpl is built each call; nothing is cached in this factory.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static PaymentRepositoryFactory create(
      Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    return new PaymentRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static so the repository can be built from an existing data source without a factory instance.
   */
  public static BasketRepositoryImpl newInstance(OrderRemoteDataSource remoteDataSource) {
    return new BasketRepositoryImpl(remoteDataSource);
  }
}
