/*
 * Supplies BranchRepositoryImpl objects to Dagger. get() resolves an OrderRemoteDataSource through
 * the stored provider and hands it to newInstance, which calls the constructor.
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
public final class CinemaRepositoryFactory implements Factory<BranchRepositoryImpl> {
  /**
   * Held as a provider so resolving the data source waits until get() is called.
   */
  private final Provider<OrderRemoteDataSource> remoteDataSourceProvider;

  private CinemaRepositoryFactory(Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BranchRepositoryImpl get() {
    // A new BranchRepositoryImpl comes back on every call; nothing here keeps one.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static CinemaRepositoryFactory create(
      Provider<OrderRemoteDataSource> remoteDataSourceProvider) {
    return new CinemaRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static so callers holding a data source can build the repository without this factory.
   */
  public static BranchRepositoryImpl newInstance(OrderRemoteDataSource remoteDataSource) {
    return new BranchRepositoryImpl(remoteDataSource);
  }
}
