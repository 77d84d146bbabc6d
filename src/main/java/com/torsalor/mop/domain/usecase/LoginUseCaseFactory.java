/*
 * Creates LoginUseCase instances for Dagger from the LoginApi binding, which RepositoryModule maps
 * to LoginRepositoryImpl. AutoLoginUseCaseFactory draws on the same singleton binding, so both use
 * cases act on one repository object.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.LoginApi;

/**
 * No scope is recorded, so each injection site gets its own LoginUseCase.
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
public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<LoginApi> loginRepositoryProvider;

  private LoginUseCaseFactory(Provider<LoginApi> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    // Resolves LoginApi per call through the provider.
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginUseCaseFactory create(Provider<LoginApi> loginRepositoryProvider) {
    return new LoginUseCaseFactory(loginRepositoryProvider);
  }

  public static LoginUseCase newInstance(LoginApi loginRepository) {
    return new LoginUseCase(loginRepository);
  }
}
