package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.LoginRepository;

/**
 * Unscoped; it uses the same singleton LoginRepository as the plain login use case.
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
  private final Provider<LoginRepository> loginRepositoryProvider;

  private AutoLoginUseCaseFactory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public AutoLoginUseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static AutoLoginUseCaseFactory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new AutoLoginUseCaseFactory(loginRepositoryProvider);
  }

  // Creates the use case directly from the given login repository.
  public static AutoLoginUseCase newInstance(LoginRepository loginRepository) {
    return new AutoLoginUseCase(loginRepository);
  }
}
