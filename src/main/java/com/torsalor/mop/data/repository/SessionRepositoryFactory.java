/*
 * Supplies RepositoryImpl objects to Dagger. get() resolves a RemoteDataSource through the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.torsalor.mop.data.repository;

import com.torsalor.mop.data.datasource.RemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoryFactory implements Factory<RepositoryImpl> {
  /**
   * A provider rather than a data source, so resolving it waits until get().
   */
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private SessionRepositoryFactory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public RepositoryImpl get() {
    // Each call builds and returns a new RepositoryImpl; no instance is kept.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static SessionRepositoryFactory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new SessionRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static so an already resolved RemoteDataSource can be used without this factory.
   */
  public static RepositoryImpl newInstance(RemoteDataSource remoteDataSource) {
    return new RepositoryImpl(remoteDataSource);
  }
}
