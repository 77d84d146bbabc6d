/*
 * Supplies BasketInsertRepositoryImpl objects to Dagger. get() resolves an OrderRemoteDataSource
 * through the stored provider and passes it to newInstance, which calls the constructor.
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
public final class SeatRepositoryFactory implements Factory<BasketInsertRepositoryImpl> {
  /**
   * Kept as a provider so resolving the data source waits until get() runs.
   */
  private final Provider<OrderRemoteDataSource> remoteDataSourceProvider;

  private SeatRepositoryFactory(Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BasketInsertRepositoryImpl get() {
    // A new BasketInsertRepositoryImpl comes back from every call; no instance is kept here.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static SeatRepositoryFactory create(
      Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    return new SeatRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static so callers with a data source in hand need no factory object.
   */
  public static BasketInsertRepositoryImpl newInstance(OrderRemoteDataSource remoteDataSource) {
    return new BasketInsertRepositoryImpl(remoteDataSource);
  }
}
