package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import repository.MainRepository;

/**
 * Unscoped; any grouping state lives only as long as the use case instance, not across injections.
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
public final class GetGroupedNotificationsUseCaseFactory implements Factory<GetGroupedNotificationsUseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private GetGroupedNotificationsUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GetGroupedNotificationsUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static GetGroupedNotificationsUseCaseFactory create(Provider<MainRepository> mainRepositoryProvider) {
    return new GetGroupedNotificationsUseCaseFactory(mainRepositoryProvider);
  }

  // Creates the use case directly from the given repository, with no null check.
  public static GetGroupedNotificationsUseCase newInstance(MainRepository mainRepository) {
    return new GetGroupedNotificationsUseCase(mainRepository);
  }
}
