package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.GetMainContentUseCase;
import com.torsalor.mop.domain.usecase.GetNoticeUseCase;
import com.torsalor.mop.domain.usecase.PointUseCase;

import dagger.internal.t_2;

@dagger.internal.e_2
@dagger.internal.w_2
@dagger.internal.x_2
public final class RnbViewModelFactory implements dagger.internal.h_2<RnbViewModel> {
  private final t_2<Application> applicationProvider;

  private final t_2<GetMainContentUseCase> firstUseCaseProvider;

  private final t_2<PointUseCase> secondUseCaseProvider;

  private final t_2<GetNoticeUseCase> thirdUseCaseProvider;

  private RnbViewModelFactory(t_2<Application> applicationProvider,
      t_2<GetMainContentUseCase> firstUseCaseProvider,
      t_2<PointUseCase> secondUseCaseProvider,
      t_2<GetNoticeUseCase> thirdUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
  }

  @Override
  public RnbViewModel get() {
    // The three use-case types are distinct, so swapping two arguments here fails to compile
    // instead of miswiring.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get());
  }

  public static RnbViewModelFactory create(t_2<Application> applicationProvider,
      t_2<GetMainContentUseCase> firstUseCaseProvider,
      t_2<PointUseCase> secondUseCaseProvider,
      t_2<GetNoticeUseCase> thirdUseCaseProvider) {
    return new RnbViewModelFactory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider);
  }

  public static RnbViewModel newInstance(Application application,
      GetMainContentUseCase firstUseCase, PointUseCase secondUseCase,
      GetNoticeUseCase thirdUseCase) {
    // The parameter order must match RnbViewModel's constructor: main content, then point, then
    // notice.
    return new RnbViewModel(application, firstUseCase, secondUseCase, thirdUseCase);
  }
}
