/*
 * Builds PushSettingViewModel objects from three providers: the Application, PushSettingUseCase
 * and InAppMessageUseCase. create is the only way to reach the private constructor and store the
 * providers. get resolves each provider and passes the results to newInstance, which calls the
 * constructor directly, so newInstance also serves callers that already hold the objects.
 */
package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.InAppMessageUseCase;
import com.torsalor.mop.domain.usecase.PushSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushSettingViewModel_Factory implements Factory<PushSettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PushSettingUseCase> firstUseCaseProvider;

  private final Provider<InAppMessageUseCase> secondUseCaseProvider;

  private PushSettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PushSettingUseCase> firstUseCaseProvider,
      Provider<InAppMessageUseCase> secondUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
  }

  @Override
  public PushSettingViewModel get() {
    // Every call resolves all three providers again and returns a separate view model, resolving
    // them in the same order as the constructor's parameters.
    return newInstance(applicationProvider.get(), firstUseCaseProvider.get(), secondUseCaseProvider.get());
  }

  public static PushSettingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PushSettingUseCase> firstUseCaseProvider,
      Provider<InAppMessageUseCase> secondUseCaseProvider) {
    return new PushSettingViewModel_Factory(applicationProvider, firstUseCaseProvider, secondUseCaseProvider);
  }

  public static PushSettingViewModel newInstance(Application application,
      PushSettingUseCase pushSettingUseCase, InAppMessageUseCase inAppMessageUseCase) {
    // Keep Application first and the two use cases in this order; the constructor takes them
    // positionally.
    return new PushSettingViewModel(application, pushSettingUseCase, inAppMessageUseCase);
  }
}
