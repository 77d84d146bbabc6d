package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase;
import com.torsalor.mop.domain.usecase.DownloadUseCase;
import com.torsalor.mop.domain.usecase.GetMainContentUseCase;
import com.torsalor.mop.domain.usecase.LoginUseCase;
import com.torsalor.mop.domain.usecase.PushSettingUseCase;

import dagger.internal.t_2;

@dagger.internal.e_2
@dagger.internal.w_2
@dagger.internal.x_2
public final class WebViewViewModelFactory implements dagger.internal.h_2<WebViewViewModel> {
  private final t_2<Application> applicationProvider;

  private final t_2<LoginUseCase> firstUseCaseProvider;

  private final t_2<CheckAutoLoginUseCase> secondUseCaseProvider;

  private final t_2<DownloadUseCase> thirdUseCaseProvider;

  private final t_2<PushSettingUseCase> fourthUseCaseProvider;

  private final t_2<GetMainContentUseCase> fifthUseCaseProvider;

  /**
   * Stores the suppliers in the same order as the constructor parameters: login, auto-login check,
   * download, push setting, main content.
   */
  private WebViewViewModelFactory(t_2<Application> applicationProvider,
      t_2<LoginUseCase> firstUseCaseProvider, t_2<CheckAutoLoginUseCase> secondUseCaseProvider,
      t_2<DownloadUseCase> thirdUseCaseProvider, t_2<PushSettingUseCase> fourthUseCaseProvider,
      t_2<GetMainContentUseCase> fifthUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
    this.fourthUseCaseProvider = fourthUseCaseProvider;
    this.fifthUseCaseProvider = fifthUseCaseProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Arguments evaluate left to right, so login is fetched first and main content last. All six
    // are read on every call.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get(), fourthUseCaseProvider.get(), fifthUseCaseProvider.get());
  }

  public static WebViewViewModelFactory create(t_2<Application> applicationProvider,
      t_2<LoginUseCase> firstUseCaseProvider, t_2<CheckAutoLoginUseCase> secondUseCaseProvider,
      t_2<DownloadUseCase> thirdUseCaseProvider, t_2<PushSettingUseCase> fourthUseCaseProvider,
      t_2<GetMainContentUseCase> fifthUseCaseProvider) {
    return new WebViewViewModelFactory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider, fourthUseCaseProvider, fifthUseCaseProvider);
  }

  public static WebViewViewModel newInstance(Application application,
      LoginUseCase firstUseCase, CheckAutoLoginUseCase secondUseCase,
      DownloadUseCase thirdUseCase, PushSettingUseCase fourthUseCase,
      GetMainContentUseCase fifthUseCase) {
    // The order must match WebViewViewModel's constructor. All five use-case types differ, so a
    // swap fails to compile rather than miswiring.
    return new WebViewViewModel(application, firstUseCase, secondUseCase, thirdUseCase, fourthUseCase, fifthUseCase);
  }
}
