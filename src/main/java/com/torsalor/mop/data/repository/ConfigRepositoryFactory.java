/*
 * Supplies LoginRepositoryImpl objects to Dagger. get() resolves a RemoteDataSource through the
 * stored provider and passes it to newInstance, which invokes the constructor.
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
public final class ConfigRepositoryFactory implements Factory<LoginRepositoryImpl> {
  /**
   * This provider yields a RemoteDataSource, not the OrderRemoteDataSource used by the sibling
   * factories.
   */
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private ConfigRepositoryFactory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Every call builds a fresh LoginRepositoryImpl; this factory keeps no instance.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static ConfigRepositoryFactory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new ConfigRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static, so a caller holding a RemoteDataSource needs no factory object.
   */
  public static LoginRepositoryImpl newInstance(RemoteDataSource remoteDataSource) {
    return new LoginRepositoryImpl(remoteDataSource);
  }
}
