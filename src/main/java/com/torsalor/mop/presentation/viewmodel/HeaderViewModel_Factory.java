/*
 * Produces HeaderViewModel instances. The factory keeps a provider for Application and one for
 * TicketCountUseCase. get pulls a value from each and passes both to newInstance, which constructs
 * the view model, so each get creates a new HeaderViewModel. newInstance is public for callers
 * that already have both dependencies.
 */
package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.TicketCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeaderViewModel_Factory implements Factory<HeaderViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TicketCountUseCase> useCaseProvider;

  /**
   * Private; create is the only way to build this factory.
   */
  private HeaderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TicketCountUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HeaderViewModel get() {
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static HeaderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TicketCountUseCase> useCaseProvider) {
    return new HeaderViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static HeaderViewModel newInstance(Application application,
      TicketCountUseCase ticketCountUseCase) {
    return new HeaderViewModel(application, ticketCountUseCase);
  }
}
