/*
 * Provides the NetworkInterceptor binding from NetworkModule.provideNetworkInterceptor, and
 * OkHttpClientFactory consumes it. It has no dependencies, so one shared factory instance serves
 * every request for it.
 */
package com.torsalor.mop.di;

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
public final class ConfigProviderFactory implements Factory<NetworkInterceptor> {
  @Override
  public NetworkInterceptor get() {
    return provideConfig();
  }

  public static ConfigProviderFactory create() {
    // Returns the holder's single instance rather than a new factory, since the factory holds no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkInterceptor provideConfig() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first touched, which the JVM does once under
     * class-initialization locking.
     */
    static final ConfigProviderFactory INSTANCE = new ConfigProviderFactory();
  }
}
