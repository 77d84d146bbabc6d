/*
 * Builds WebViewViewModel instances for Dagger from six providers: the Application, followed by
 * LoginUseCase, CheckAutoLoginUseCase, DownloadUseCase, PushSettingUseCase and
 * GetMainContentUseCase. create() only stores the providers. Each get() asks all six for a value
 * in that order and passes them to newInstance(), which calls the constructor in the same order
 * and returns a new view model each time.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.app.Application;

import com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase;
import com.torsalor.mop.domain.usecase.DownloadUseCase;
import com.torsalor.mop.domain.usecase.GetMainContentUseCase;
import com.torsalor.mop.domain.usecase.LoginUseCase;
import com.torsalor.mop.domain.usecase.PushSettingUseCase;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The ordinal names count use cases only, not the Application. So firstUseCaseProvider feeds the
   * second constructor argument, and fifthUseCaseProvider, which supplies GetMainContentUseCase,
   * feeds the sixth.
   */
  private final Provider<LoginUseCase> firstUseCaseProvider;

  private final Provider<CheckAutoLoginUseCase> secondUseCaseProvider;

  private final Provider<DownloadUseCase> thirdUseCaseProvider;

  private final Provider<PushSettingUseCase> fourthUseCaseProvider;

  private final Provider<GetMainContentUseCase> fifthUseCaseProvider;

  private WebViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LoginUseCase> firstUseCaseProvider, Provider<CheckAutoLoginUseCase> secondUseCaseProvider,
      Provider<DownloadUseCase> thirdUseCaseProvider, Provider<PushSettingUseCase> fourthUseCaseProvider,
      Provider<GetMainContentUseCase> fifthUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
    this.fourthUseCaseProvider = fourthUseCaseProvider;
    this.fifthUseCaseProvider = fifthUseCaseProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Every provider is queried on each call, so building one view model takes six lookups. No two
    // of the six slots share a type, so passing a provider into the wrong slot would not compile.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get(), fourthUseCaseProvider.get(), fifthUseCaseProvider.get());
  }

  public static WebViewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LoginUseCase> firstUseCaseProvider, Provider<CheckAutoLoginUseCase> secondUseCaseProvider,
      Provider<DownloadUseCase> thirdUseCaseProvider, Provider<PushSettingUseCase> fourthUseCaseProvider,
      Provider<GetMainContentUseCase> fifthUseCaseProvider) {
    return new WebViewViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider, fourthUseCaseProvider, fifthUseCaseProvider);
  }

  /**
   * Static, so code holding the six dependencies can build the view model directly.
   */
  public static WebViewViewModel newInstance(Application application,
      LoginUseCase firstUseCase, CheckAutoLoginUseCase secondUseCase,
      DownloadUseCase thirdUseCase, PushSettingUseCase fourthUseCase,
      GetMainContentUseCase fifthUseCase) {
    return new WebViewViewModel(application, firstUseCase, secondUseCase, thirdUseCase, fourthUseCase, fifthUseCase);
  }
}
