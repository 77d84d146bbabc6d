/*
 * Builds ReservationListViewModel objects from six providers: the Application, then the
 * BoxOfficeSelect, GetMainContent, Reservation, MembershipCard and GetCastData use cases. create
 * stores them through the private constructor. get resolves each provider in that order and passes
 * the values to newInstance, which calls the view model constructor directly and can also take
 * objects already in hand.
 */
package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.BoxOfficeSelectUseCase;
import com.torsalor.mop.domain.usecase.GetCastDataUseCase;
import com.torsalor.mop.domain.usecase.GetMainContentUseCase;
import com.torsalor.mop.domain.usecase.MembershipCardUseCase;
import com.torsalor.mop.domain.usecase.ReservationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationListViewModel_Factory implements Factory<ReservationListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BoxOfficeSelectUseCase> firstUseCaseProvider;

  private final Provider<GetMainContentUseCase> secondUseCaseProvider;

  private final Provider<ReservationUseCase> thirdUseCaseProvider;

  private final Provider<MembershipCardUseCase> fourthUseCaseProvider;

  private final Provider<GetCastDataUseCase> fifthUseCaseProvider;

  private ReservationListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BoxOfficeSelectUseCase> firstUseCaseProvider,
      Provider<GetMainContentUseCase> secondUseCaseProvider,
      Provider<ReservationUseCase> thirdUseCaseProvider,
      Provider<MembershipCardUseCase> fourthUseCaseProvider,
      Provider<GetCastDataUseCase> fifthUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
    this.fourthUseCaseProvider = fourthUseCaseProvider;
    this.fifthUseCaseProvider = fifthUseCaseProvider;
  }

  @Override
  public ReservationListViewModel get() {
    // Each call resolves all six providers again and returns a new view model. Its loading state,
    // including the guard that stops a second reservation request while one runs, belongs to that
    // instance, so a new instance starts with no request running.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get(), fourthUseCaseProvider.get(), fifthUseCaseProvider.get());
  }

  public static ReservationListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BoxOfficeSelectUseCase> firstUseCaseProvider,
      Provider<GetMainContentUseCase> secondUseCaseProvider,
      Provider<ReservationUseCase> thirdUseCaseProvider,
      Provider<MembershipCardUseCase> fourthUseCaseProvider,
      Provider<GetCastDataUseCase> fifthUseCaseProvider) {
    // Argument order here decides which provider fills which field, so it must stay aligned with
    // the private constructor's parameter list.
    return new ReservationListViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider, fourthUseCaseProvider, fifthUseCaseProvider);
  }

  public static ReservationListViewModel newInstance(Application application,
      BoxOfficeSelectUseCase boxOfficeSelectUseCase, GetMainContentUseCase getMainContentUseCase,
      ReservationUseCase reservationUseCase, MembershipCardUseCase membershipCardUseCase,
      GetCastDataUseCase getCastDataUseCase) {
    // The order matches the view model's constructor: Application, box office select, main
    // content, reservation, membership card, then cast data. Every type differs, so a swap fails
    // to compile.
    return new ReservationListViewModel(application, boxOfficeSelectUseCase, getMainContentUseCase, reservationUseCase, membershipCardUseCase, getCastDataUseCase);
  }
}
