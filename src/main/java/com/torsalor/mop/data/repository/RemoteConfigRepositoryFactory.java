/*
 * Supplies FirebaseRemoteConfigRepository objects to Dagger. get() takes a FirebaseRemoteConfig
 * from the stored provider and passes it to newInstance, which wraps it in the repository.
 */
package com.torsalor.mop.data.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigRepositoryFactory implements Factory<FirebaseRemoteConfigRepository> {
  /**
   * The Firebase Remote Config client is resolved through this provider on each get(), not once
   * when the factory is made.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private RemoteConfigRepositoryFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FirebaseRemoteConfigRepository get() {
    // Returns a new repository on each call; this factory keeps none.
    return newInstance(remoteConfigProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigRepositoryFactory(remoteConfigProvider);
  }

  /**
   * Static so a caller holding a FirebaseRemoteConfig can build the repository directly.
   */
  public static FirebaseRemoteConfigRepository newInstance(FirebaseRemoteConfig remoteConfig) {
    return new FirebaseRemoteConfigRepository(remoteConfig);
  }
}
