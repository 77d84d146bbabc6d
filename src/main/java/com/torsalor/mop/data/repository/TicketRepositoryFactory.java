/*
 * Supplies OrderRepositoryImpl objects to Dagger. get() asks the stored provider for an
 * OrderRemoteDataSource and passes it to newInstance, which invokes the constructor.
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
public final class TicketRepositoryFactory implements Factory<OrderRepositoryImpl> {
  /**
   * Kept as a provider so the data source is resolved only when get() is called.
   */
  private final Provider<OrderRemoteDataSource> remoteDataSourceProvider;

  private TicketRepositoryFactory(Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    // Every call yields a new OrderRepositoryImpl; this factory holds none.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static TicketRepositoryFactory create(
      Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    return new TicketRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static, letting a caller with a data source build the repository directly.
   */
  public static OrderRepositoryImpl newInstance(OrderRemoteDataSource remoteDataSource) {
    return new OrderRepositoryImpl(remoteDataSource);
  }
}
