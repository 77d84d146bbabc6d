/*
 * Supplies OrderListRepositoryImpl objects to Dagger. get() asks the stored provider for an
 * OrderRemoteDataSource and passes it to newInstance, the only place the constructor is called.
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
public final class MovieRepositoryFactory implements Factory<OrderListRepositoryImpl> {
  /**
   * Kept as a provider so resolving the data source waits until get().
   */
  private final Provider<OrderRemoteDataSource> remoteDataSourceProvider;

  private MovieRepositoryFactory(Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public OrderListRepositoryImpl get() {
    // Builds a new OrderListRepositoryImpl on each call; this class keeps none.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static MovieRepositoryFactory create(
      Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    return new MovieRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static so a caller that already has a data source can skip creating this factory.
   */
  public static OrderListRepositoryImpl newInstance(OrderRemoteDataSource remoteDataSource) {
    return new OrderListRepositoryImpl(remoteDataSource);
  }
}
