/*
 * Supplies AppDataRepositoryImpl objects to Dagger. get() takes a RemoteDataSource from the stored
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
public final class UserRepositoryFactory implements Factory<AppDataRepositoryImpl> {
  /**
   * Stored as a provider so resolving the data source waits until get() runs.
   */
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private UserRepositoryFactory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AppDataRepositoryImpl get() {
    // A fresh AppDataRepositoryImpl is built each call; nothing is cached here.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static UserRepositoryFactory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new UserRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static so a caller holding a RemoteDataSource needs no factory instance.
   */
  public static AppDataRepositoryImpl newInstance(RemoteDataSource remoteDataSource) {
    return new AppDataRepositoryImpl(remoteDataSource);
  }
}
