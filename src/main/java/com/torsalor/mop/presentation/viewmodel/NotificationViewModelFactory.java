package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import app.api.MainApi;

import com.torsalor.mop.domain.usecase.DeleteNoticeUseCase;
import com.torsalor.mop.domain.usecase.GetGroupedNotificationsUseCase;

import dagger.internal.t_2;

@dagger.internal.e_2
@dagger.internal.w_2
@dagger.internal.x_2
public final class NotificationViewModelFactory implements dagger.internal.h_2<NotificationViewModel> {
  private final t_2<Application> applicationProvider;

  private final t_2<GetGroupedNotificationsUseCase> firstUseCaseProvider;

  private final t_2<DeleteNoticeUseCase> secondUseCaseProvider;

  /**
   * Unlike the others, this supplies a MainApi, not a use case. It is still the last constructor
   * argument.
   */
  private final t_2<MainApi> thirdProvider;

  private NotificationViewModelFactory(t_2<Application> applicationProvider,
      t_2<GetGroupedNotificationsUseCase> firstUseCaseProvider,
      t_2<DeleteNoticeUseCase> secondUseCaseProvider, t_2<MainApi> thirdProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Arguments evaluate left to right: Application, grouped notifications, delete, then MainApi.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdProvider.get());
  }

  public static NotificationViewModelFactory create(t_2<Application> applicationProvider,
      t_2<GetGroupedNotificationsUseCase> firstUseCaseProvider,
      t_2<DeleteNoticeUseCase> secondUseCaseProvider, t_2<MainApi> thirdProvider) {
    return new NotificationViewModelFactory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdProvider);
  }

  public static NotificationViewModel newInstance(Application application,
      GetGroupedNotificationsUseCase firstUseCase, DeleteNoticeUseCase secondUseCase,
      MainApi third) {
    // The argument order must match NotificationViewModel's constructor. All four types differ, so
    // a swap fails to compile.
    return new NotificationViewModel(application, firstUseCase, secondUseCase, third);
  }
}
