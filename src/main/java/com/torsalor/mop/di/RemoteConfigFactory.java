/*
 * Supplies FirebaseRemoteConfig from RemoteConfigModule.provideRemoteConfig. It takes no inputs,
 * so a single holder-backed factory instance is shared.
 */
package com.torsalor.mop.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig();
  }

  public static RemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideRemoteConfig() {
    // Throws a NullPointerException if the module yields null, so consumers never receive a null
    // config.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfig());
  }

  private static final class InstanceHolder {
    /**
     * Created once, on first use of the holder class, with initialization guaranteed by the JVM.
     */
    static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();
  }
}
