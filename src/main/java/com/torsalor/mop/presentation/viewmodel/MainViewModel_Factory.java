/*
 * Builds MainViewModel objects under Dagger's Factory contract from an Application and twelve use
 * cases, each reached through its own Provider. The constructor is private, so the static create
 * method is the only way to get a factory, and it stores the thirteen providers unchanged. Each
 * get() call asks every provider for a value, in the order the fields are declared, and hands the
 * results to newInstance. newInstance calls the MainViewModel constructor with them in the same
 * positions. The only state is the final provider fields, so one factory can serve any number of
 * get() calls.
 */
package com.torsalor.mop.presentation.viewmodel;

import android.app.Application;

import com.torsalor.mop.domain.usecase.InAppMessageUseCase;
import com.torsalor.mop.domain.usecase.LoginUseCase;
import com.torsalor.mop.domain.usecase.ServerStatusCheckUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Factory<MainViewModel>, so the injection graph can use it wherever a provider of
 * MainViewModel is needed; the two metadata annotations carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Every provider field is final and set once by the constructor. None is checked for null, so a
   * null provider fails with a NullPointerException only when get() reaches it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<com.torsalor.mop.domain.usecase.AppIntroUseCase> appIntroUseCaseProvider;

  private final Provider<com.torsalor.mop.domain.usecase.GetMainContentUseCase> mainContentUseCaseProvider;

  private final Provider<InAppMessageUseCase> inAppMessageUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase> checkAutoLoginUseCaseProvider;

  private final Provider<com.torsalor.mop.domain.usecase.CheckSamsungPayUseCase> checkSamsungPayUseCaseProvider;

  private final Provider<com.torsalor.mop.domain.usecase.GetAppVersionUseCase> getAppVersionUseCaseProvider;

  private final Provider<ServerStatusCheckUseCase> serverStatusCheckUseCaseProvider;

  private final Provider<com.torsalor.mop.domain.usecase.GetHomeUrlsUseCase> homeUrlsUseCaseProvider;

  private final Provider<com.torsalor.mop.domain.usecase.GetFooterUseCase> footerUseCaseProvider;

  private final Provider<com.torsalor.mop.domain.usecase.GetPushAgreeUseCase> pushAgreeUseCaseProvider;

  /**
   * Last of the thirteen providers; its value is the final constructor argument both in get() and
   * in newInstance.
   */
  private final Provider<com.torsalor.mop.domain.usecase.BasketUseCase> basketUseCaseProvider;

  /**
   * Private, so that create is the single entry point; each argument goes into the field of the
   * same name without validation.
   */
  private MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<com.torsalor.mop.domain.usecase.AppIntroUseCase> appIntroUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetMainContentUseCase> mainContentUseCaseProvider,
      Provider<InAppMessageUseCase> inAppMessageUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase> checkAutoLoginUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.CheckSamsungPayUseCase> checkSamsungPayUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<ServerStatusCheckUseCase> serverStatusCheckUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetHomeUrlsUseCase> homeUrlsUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetFooterUseCase> footerUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetPushAgreeUseCase> pushAgreeUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.BasketUseCase> basketUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.appIntroUseCaseProvider = appIntroUseCaseProvider;
    this.mainContentUseCaseProvider = mainContentUseCaseProvider;
    this.inAppMessageUseCaseProvider = inAppMessageUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.checkAutoLoginUseCaseProvider = checkAutoLoginUseCaseProvider;
    this.checkSamsungPayUseCaseProvider = checkSamsungPayUseCaseProvider;
    this.getAppVersionUseCaseProvider = getAppVersionUseCaseProvider;
    this.serverStatusCheckUseCaseProvider = serverStatusCheckUseCaseProvider;
    this.homeUrlsUseCaseProvider = homeUrlsUseCaseProvider;
    this.footerUseCaseProvider = footerUseCaseProvider;
    this.pushAgreeUseCaseProvider = pushAgreeUseCaseProvider;
    this.basketUseCaseProvider = basketUseCaseProvider;
  }

  /**
   * Builds a new MainViewModel on every call, because newInstance always runs the constructor.
   * Whether two view models share use case objects depends on the bindings behind the providers,
   * not on this class.
   */
  @Override
  public MainViewModel get() {
    // Java evaluates the thirteen provider.get() calls left to right: the application is fetched
    // first and the basket use case last. An exception from any provider stops the build before
    // the MainViewModel constructor runs.
    return newInstance(applicationProvider.get(), appIntroUseCaseProvider.get(), mainContentUseCaseProvider.get(), inAppMessageUseCaseProvider.get(), loginUseCaseProvider.get(), checkAutoLoginUseCaseProvider.get(), checkSamsungPayUseCaseProvider.get(), getAppVersionUseCaseProvider.get(), serverStatusCheckUseCaseProvider.get(), homeUrlsUseCaseProvider.get(), footerUseCaseProvider.get(), pushAgreeUseCaseProvider.get(), basketUseCaseProvider.get());
  }

  /**
   * Wraps the thirteen providers in a new factory without calling any of them, so no dependency is
   * resolved until get() is invoked.
   */
  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<com.torsalor.mop.domain.usecase.AppIntroUseCase> appIntroUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetMainContentUseCase> mainContentUseCaseProvider,
      Provider<InAppMessageUseCase> inAppMessageUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase> checkAutoLoginUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.CheckSamsungPayUseCase> checkSamsungPayUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<ServerStatusCheckUseCase> serverStatusCheckUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetHomeUrlsUseCase> homeUrlsUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetFooterUseCase> footerUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.GetPushAgreeUseCase> pushAgreeUseCaseProvider,
      Provider<com.torsalor.mop.domain.usecase.BasketUseCase> basketUseCaseProvider) {
    return new MainViewModel_Factory(applicationProvider, appIntroUseCaseProvider, mainContentUseCaseProvider, inAppMessageUseCaseProvider, loginUseCaseProvider, checkAutoLoginUseCaseProvider, checkSamsungPayUseCaseProvider, getAppVersionUseCaseProvider, serverStatusCheckUseCaseProvider, homeUrlsUseCaseProvider, footerUseCaseProvider, pushAgreeUseCaseProvider, basketUseCaseProvider);
  }

  /**
   * Builds a MainViewModel directly from ready values with no providers involved; get() delegates
   * here, so the constructor call exists in one place only.
   */
  public static MainViewModel newInstance(Application application,
      com.torsalor.mop.domain.usecase.AppIntroUseCase appIntroUseCase,
      com.torsalor.mop.domain.usecase.GetMainContentUseCase mainContentUseCase,
      InAppMessageUseCase inAppMessageUseCase, LoginUseCase loginUseCase,
      com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase checkAutoLoginUseCase,
      com.torsalor.mop.domain.usecase.CheckSamsungPayUseCase checkSamsungPayUseCase,
      com.torsalor.mop.domain.usecase.GetAppVersionUseCase getAppVersionUseCase,
      ServerStatusCheckUseCase serverStatusCheckUseCase,
      com.torsalor.mop.domain.usecase.GetHomeUrlsUseCase homeUrlsUseCase,
      com.torsalor.mop.domain.usecase.GetFooterUseCase footerUseCase,
      com.torsalor.mop.domain.usecase.GetPushAgreeUseCase pushAgreeUseCase,
      com.torsalor.mop.domain.usecase.BasketUseCase basketUseCase) {
    // Values pass through unchanged and without null checks, so a null argument reaches the
    // MainViewModel constructor as is.
    return new MainViewModel(application, appIntroUseCase, mainContentUseCase, inAppMessageUseCase, loginUseCase, checkAutoLoginUseCase, checkSamsungPayUseCase, getAppVersionUseCase, serverStatusCheckUseCase, homeUrlsUseCase, footerUseCase, pushAgreeUseCase, basketUseCase);
  }
}
