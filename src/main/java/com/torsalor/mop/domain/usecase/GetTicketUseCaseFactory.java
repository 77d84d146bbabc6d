/*
 * Builds a GetTicketUseCase on demand for Dagger: create stores a provider of MainApi, and each
 * get call takes a MainApi from that provider and passes it to newInstance, which calls the use
 * case constructor.
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.MainApi;

/**
 * Unscoped: each injection gets a new use case that wraps the shared MainApi.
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
public final class GetTicketUseCaseFactory implements Factory<GetTicketUseCase> {
  // Kept as a provider, so the MainApi is resolved on each get call rather than when the factory
  // is built.
  private final Provider<MainApi> mainRepositoryProvider;

  private GetTicketUseCaseFactory(Provider<MainApi> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GetTicketUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static GetTicketUseCaseFactory create(Provider<MainApi> mainRepositoryProvider) {
    return new GetTicketUseCaseFactory(mainRepositoryProvider);
  }

  // Static, so a caller that already holds a MainApi can build the use case without a provider;
  // get routes through here too, so both paths construct it the same way.
  public static GetTicketUseCase newInstance(MainApi mainRepository) {
    return new GetTicketUseCase(mainRepository);
  }
}
