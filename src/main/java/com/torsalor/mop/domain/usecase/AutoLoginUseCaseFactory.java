/*
 * Creates AutoLoginUseCase objects for Dagger from the LoginApi binding, which RepositoryModule
 * maps to LoginRepositoryImpl as a singleton. Each get() resolves LoginApi through the provider
 * and hands it to newInstance.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.LoginApi;

/**
 * Unscoped; it uses the same singleton LoginApi as the plain login use case.
 */
@ScopeMetadata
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
public final class AutoLoginUseCaseFactory implements Factory<AutoLoginUseCase> {
  private final Provider<LoginApi> loginRepositoryProvider;

  private AutoLoginUseCaseFactory(Provider<LoginApi> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public AutoLoginUseCase get() {
    // The provider is asked on every call, so any component-level caching of LoginApi is honoured
    // here.
    return newInstance(loginRepositoryProvider.get());
  }

  public static AutoLoginUseCaseFactory create(Provider<LoginApi> loginRepositoryProvider) {
    return new AutoLoginUseCaseFactory(loginRepositoryProvider);
  }

  public static AutoLoginUseCase newInstance(LoginApi loginRepository) {
    // Direct construction path with no provider involved, usable when a LoginApi is already at
    // hand.
    return new AutoLoginUseCase(loginRepository);
  }
}
