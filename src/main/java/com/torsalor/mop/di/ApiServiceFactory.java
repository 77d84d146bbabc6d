/*
 * Turns a Retrofit instance into the app's ApiService for Dagger by delegating to
 * NetworkModule.provideApiService. It ends the network chain in this package: the interceptor from
 * ConfigProviderFactory feeds OkHttpClientFactory, whose client feeds RetrofitFactory, whose
 * Retrofit arrives here.
 */
package com.torsalor.mop.di;

import api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Resolves Retrofit through the provider on each call; any caching for the Singleton scope is
    // done by the component, not by this factory.
    return provideApiService(retrofitProvider.get());
  }

  public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides((NetworkModule.INSTANCE).provideApiService(retrofit));
  }
}
