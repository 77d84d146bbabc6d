/*
 * Builds RnbViewModel instances for Dagger from four providers: the Application and the three use
 * cases. create() only stores the providers. Each get() takes one value from every provider and
 * passes them to newInstance(), which calls the constructor in the same order, so each call yields
 * a new view model.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.app.Application;

import com.torsalor.mop.domain.usecase.GetMainContentUseCase;
import com.torsalor.mop.domain.usecase.GetNoticeUseCase;
import com.torsalor.mop.domain.usecase.PointUseCase;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RnbViewModel_Factory implements Factory<RnbViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetMainContentUseCase> firstUseCaseProvider;

  private final Provider<PointUseCase> secondUseCaseProvider;

  private final Provider<GetNoticeUseCase> thirdUseCaseProvider;

  private RnbViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetMainContentUseCase> firstUseCaseProvider,
      Provider<PointUseCase> secondUseCaseProvider,
      Provider<GetNoticeUseCase> thirdUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
  }

  @Override
  public RnbViewModel get() {
    // Providers are asked in parameter order, Application first and GetNoticeUseCase last; every
    // slot has a different type, so swapping two of them would not compile.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get());
  }

  public static RnbViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GetMainContentUseCase> firstUseCaseProvider,
      Provider<PointUseCase> secondUseCaseProvider,
      Provider<GetNoticeUseCase> thirdUseCaseProvider) {
    return new RnbViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider);
  }

  /**
   * Static so code that already holds the four dependencies can build the view model without any
   * providers.
   */
  public static RnbViewModel newInstance(Application application,
      GetMainContentUseCase firstUseCase, PointUseCase secondUseCase,
      GetNoticeUseCase thirdUseCase) {
    return new RnbViewModel(application, firstUseCase, secondUseCase, thirdUseCase);
  }
}
