/*
 * Supplies OrderCouponRepositoryImpl objects to Dagger. get() takes an OrderRemoteDataSource from
 * the provider held here and passes it to newInstance, which calls the repository constructor.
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
public final class BookingRepositoryFactory implements Factory<OrderCouponRepositoryImpl> {
  /**
   * The provider is kept, not the data source itself, so a data source is resolved only when get()
   * runs.
   */
  private final Provider<OrderRemoteDataSource> remoteDataSourceProvider;

  private BookingRepositoryFactory(Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public OrderCouponRepositoryImpl get() {
    // get() never caches anything here; each call builds a new repository.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static BookingRepositoryFactory create(
      Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    return new BookingRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static so a caller that already holds a data source can build the repository without a factory
   * instance.
   */
  public static OrderCouponRepositoryImpl newInstance(OrderRemoteDataSource remoteDataSource) {
    return new OrderCouponRepositoryImpl(remoteDataSource);
  }
}
