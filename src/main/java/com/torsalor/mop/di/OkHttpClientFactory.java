/*
 * Builds the OkHttpClient for Dagger from the NetworkInterceptor that ConfigProviderFactory
 * supplies, via NetworkModule.provideOkHttpClient. Its client is in turn the input RetrofitFactory
 * needs, so this factory sits in the middle of the network chain.
 */
package com.torsalor.mop.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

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
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<NetworkInterceptor> configProvider;

  private OkHttpClientFactory(Provider<NetworkInterceptor> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved per call; given the Singleton scope recorded above, the
    // component decides whether the client is reused.
    return provideOkHttpClient(configProvider.get());
  }

  public static OkHttpClientFactory create(Provider<NetworkInterceptor> configProvider) {
    return new OkHttpClientFactory(configProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkInterceptor config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(config));
  }
}
