/*
 * Creates NotificationViewModel objects from four providers: the Application,
 * GetGroupedNotificationsUseCase, DeleteNoticeUseCase and MainApi. The private constructor is
 * reached only through create, which stores the providers. get resolves each provider in that
 * order and hands the values to newInstance, which calls the view model constructor directly and
 * can also be used with objects already in hand.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.app.Application;

import app.api.MainApi;

import com.torsalor.mop.domain.usecase.DeleteNoticeUseCase;
import com.torsalor.mop.domain.usecase.GetGroupedNotificationsUseCase;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetGroupedNotificationsUseCase> firstUseCaseProvider;

  private final Provider<DeleteNoticeUseCase> secondUseCaseProvider;

  private final Provider<MainApi> thirdProvider;

  private NotificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetGroupedNotificationsUseCase> firstUseCaseProvider,
      Provider<DeleteNoticeUseCase> secondUseCaseProvider, Provider<MainApi> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Providers are resolved left to right on every call, so two calls give two view model
    // objects. An exception from any provider propagates out before the constructor runs.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GetGroupedNotificationsUseCase> firstUseCaseProvider,
      Provider<DeleteNoticeUseCase> secondUseCaseProvider, Provider<MainApi> thirdProvider) {
    return new NotificationViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdProvider);
  }

  public static NotificationViewModel newInstance(Application application,
      GetGroupedNotificationsUseCase firstUseCase, DeleteNoticeUseCase secondUseCase,
      MainApi third) {
    // The argument order mirrors the constructor. The two use cases have different types, so
    // swapping them would fail to compile.
    return new NotificationViewModel(application, firstUseCase, secondUseCase, third);
  }
}
