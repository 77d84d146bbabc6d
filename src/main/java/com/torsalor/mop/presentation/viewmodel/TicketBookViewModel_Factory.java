/*
 * Builds TicketBookViewModel instances for Dagger from an Application provider and a
 * GetTicketUseCase provider. create() only stores them. Each get() fetches the Application and
 * then the use case and passes both to newInstance(), which calls the constructor and returns a
 * new view model every time.
 */
package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.GetTicketUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketBookViewModel_Factory implements Factory<TicketBookViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetTicketUseCase> useCaseProvider;

  private TicketBookViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetTicketUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TicketBookViewModel get() {
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static TicketBookViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GetTicketUseCase> useCaseProvider) {
    return new TicketBookViewModel_Factory(applicationProvider, useCaseProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies, skipping the providers.
   */
  public static TicketBookViewModel newInstance(Application application,
      GetTicketUseCase getTicketUseCase) {
    return new TicketBookViewModel(application, getTicketUseCase);
  }
}
