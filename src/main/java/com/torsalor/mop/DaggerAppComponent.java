/*
 * Wires the app's object graph as a tree of dependency-injection components. An application-wide
 * root is built once from an ApplicationContextModule, and child components for retained activity
 * state, activities, fragments, views, services and ViewModels are each made by a builder that is
 * handed its ancestor implementations. The root holds caching providers for the image loader,
 * loggers, network stack, remote config, data sources and repositories, each created on its first
 * get() and reused afterwards. ViewModel components create a fresh ViewModel on every provider
 * call by switching on an integer id, and wrap new use cases around the shared repositories.
 * Activities and fragments resolve ViewModels through a class-keyed provider map and a matching
 * key map of 25 entries, so adding a ViewModel means changing the key map, the provider map, a
 * provider field, initialize and the switch together.
 */
package com.torsalor.mop;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.ApiService;

import coil.ImageLoader;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torsalor.mop.data.datasource.OrderRemoteDataSource;
import com.torsalor.mop.data.datasource.RemoteDataSource;
import com.torsalor.mop.data.repository.AppDataRepositoryImpl;
import com.torsalor.mop.data.repository.BasketInsertRepositoryImpl;
import com.torsalor.mop.data.repository.BasketRepositoryImpl;
import com.torsalor.mop.data.repository.BranchRepositoryImpl;
import com.torsalor.mop.data.repository.FirebaseRemoteConfigRepository;
import com.torsalor.mop.data.repository.LoginRepositoryImpl;
import com.torsalor.mop.data.repository.OrderCouponRepositoryImpl;
import com.torsalor.mop.data.repository.OrderListRepositoryImpl;
import com.torsalor.mop.data.repository.OrderRepositoryImpl;
import com.torsalor.mop.data.repository.RepositoryImpl;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.torsalor.mop.di.ApiServiceFactory;
import com.torsalor.mop.di.CoilImageLoaderFactory;
import com.torsalor.mop.di.ConfigProviderFactory;
import com.torsalor.mop.di.LoggerFactory;
import com.torsalor.mop.di.LoggerProviderFactory;
import com.torsalor.mop.di.NetworkInterceptor;
import com.torsalor.mop.di.OkHttpClientFactory;
import com.torsalor.mop.di.RemoteConfigFactory;
import com.torsalor.mop.di.RetrofitFactory;
import com.torsalor.mop.domain.usecase.AppIntroUseCase;
import com.torsalor.mop.domain.usecase.AccountSettingsUseCase;
import com.torsalor.mop.domain.usecase.AutoLoginUseCase;
import com.torsalor.mop.domain.usecase.BasketUseCase;
import com.torsalor.mop.domain.usecase.BoxOfficeSelectUseCase;
import com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase;
import com.torsalor.mop.domain.usecase.CheckSamsungPayUseCase;
import com.torsalor.mop.domain.usecase.CheckSessionUseCase;
import com.torsalor.mop.domain.usecase.CouponUseCase;
import com.torsalor.mop.domain.usecase.DeleteNoticeUseCase;
import com.torsalor.mop.domain.usecase.DownloadUseCase;
import com.torsalor.mop.domain.usecase.FavoriteUseCase;
import com.torsalor.mop.domain.usecase.GetAppVersionUseCase;
import com.torsalor.mop.domain.usecase.GetCastDataUseCase;
import com.torsalor.mop.domain.usecase.GetFooterUseCase;
import com.torsalor.mop.domain.usecase.GetGroupedNotificationsUseCase;
import com.torsalor.mop.domain.usecase.GetHomeUrlsUseCase;
import com.torsalor.mop.domain.usecase.GetLocationAgreeUseCase;
import com.torsalor.mop.domain.usecase.GetMainContentUseCase;
import com.torsalor.mop.domain.usecase.GetNoticeUseCase;
import com.torsalor.mop.domain.usecase.GetPushAgreeUseCase;
import com.torsalor.mop.domain.usecase.GetTicketUseCase;
import com.torsalor.mop.domain.usecase.GiftCardUseCase;
import com.torsalor.mop.domain.usecase.InAppMessageUseCase;
import com.torsalor.mop.domain.usecase.ItemInfoUseCase;
import com.torsalor.mop.domain.usecase.LoginUseCase;
import com.torsalor.mop.domain.usecase.MembershipCardUseCase;
import com.torsalor.mop.domain.usecase.MovieSelectUseCase;
import com.torsalor.mop.domain.usecase.SelectBranchUseCase;
import com.torsalor.mop.domain.usecase.PaymentUseCase;
import com.torsalor.mop.domain.usecase.PointUseCase;
import com.torsalor.mop.domain.usecase.PushSettingUseCase;
import com.torsalor.mop.domain.usecase.ReservationUseCase;
import com.torsalor.mop.domain.usecase.ServerStatusCheckUseCase;
import com.torsalor.mop.domain.usecase.SubmitRequestUseCase;
import com.torsalor.mop.domain.usecase.TheaterUseCase;
import com.torsalor.mop.domain.usecase.TicketCountUseCase;
import com.torsalor.mop.domain.usecase.VoteMovieUseCase;
import com.torsalor.mop.presentation.ui.activity.AdVideoPlayActivity;
import com.torsalor.mop.presentation.ui.activity.MainActivity;
import com.torsalor.mop.presentation.ui.activity.NewBasketActivity;
import com.torsalor.mop.presentation.ui.activity.NotificationActivity;
import com.torsalor.mop.presentation.ui.activity.PushAgreeActivity;
import com.torsalor.mop.presentation.ui.activity.ReservationListComposeActivity;
import com.torsalor.mop.presentation.ui.activity.ScannerActivity;
import com.torsalor.mop.presentation.ui.activity.SettingsActivity;
import com.torsalor.mop.presentation.ui.activity.ShareActivity;
import com.torsalor.mop.presentation.ui.activity.TicketBookActivity;
import com.torsalor.mop.presentation.ui.activity.WebViewActivity;
import com.torsalor.mop.presentation.ui.activity.order.CouponAddActivity;
import com.torsalor.mop.presentation.ui.activity.order.CouponInfoActivity;
import com.torsalor.mop.presentation.ui.activity.order.CouponListActivity;
import com.torsalor.mop.presentation.ui.activity.order.GiftItemListActivity;
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity;
import com.torsalor.mop.presentation.ui.activity.order.NutritionInfoActivity;
import com.torsalor.mop.presentation.ui.activity.order.OrderShortcutActivity;
import com.torsalor.mop.presentation.ui.activity.order.TheaterListActivity;
import com.torsalor.mop.presentation.ui.fragment.CaptureFragment;
import com.torsalor.mop.presentation.ui.fragment.HomePageViewFragment;
import com.torsalor.mop.presentation.ui.fragment.ManageLoginDeviceFragment;
import com.torsalor.mop.presentation.ui.fragment.RnbComposeFragment;
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment;
import com.torsalor.mop.presentation.ui.fragment.VoteMovieResultFragment;
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment;
import com.torsalor.mop.presentation.ui.fragment.order.DeliveryAppDialogFragment;
import com.torsalor.mop.presentation.ui.fragment.order.GiftItemListFragment;
import com.torsalor.mop.presentation.ui.fragment.order.LocationPermissionDialogFragment;
import com.torsalor.mop.presentation.ui.fragment.order.OptionBottomSheetFragment;
import com.torsalor.mop.presentation.ui.fragment.order.OrderMainFragment;
import com.torsalor.mop.presentation.viewmodel.AdVideoPlayViewModel;
import com.torsalor.mop.presentation.viewmodel.AdVideoPlayViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.AdVideoPlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.AdVideoPlayViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel;
import com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.HeaderViewModel;
import com.torsalor.mop.presentation.viewmodel.HeaderViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.HeaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.HeaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.MainViewModel;
import com.torsalor.mop.presentation.viewmodel.MainViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel;
import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel;
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.PushSettingViewModel;
import com.torsalor.mop.presentation.viewmodel.PushSettingViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.PushSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.PushSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel;
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.RnbViewModel;
import com.torsalor.mop.presentation.viewmodel.RnbViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.RnbViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.RnbViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.SettingViewModel;
import com.torsalor.mop.presentation.viewmodel.SettingViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.TicketBookViewModel;
import com.torsalor.mop.presentation.viewmodel.TicketBookViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.TicketBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.TicketBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel;
import com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.VoteMovieResultViewModel;
import com.torsalor.mop.presentation.viewmodel.VoteMovieResultViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.VoteMovieResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.VoteMovieResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.WebViewViewModel;
import com.torsalor.mop.presentation.viewmodel.WebViewViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel;
import com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.CouponListViewModel;
import com.torsalor.mop.presentation.viewmodel.order.CouponListViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.CouponListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.CouponListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel;
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.GiftListViewModel;
import com.torsalor.mop.presentation.viewmodel.order.GiftListViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.GiftListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.GiftListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.ItemDetailViewModel;
import com.torsalor.mop.presentation.viewmodel.order.ItemDetailViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.ItemDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.ItemDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.LocationPermissionDialogViewModel;
import com.torsalor.mop.presentation.viewmodel.order.LocationPermissionDialogViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.LocationPermissionDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.LocationPermissionDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel;
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.OrderPagerViewModel;
import com.torsalor.mop.presentation.viewmodel.order.OrderPagerViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.OrderPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.OrderPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel;
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel;
import com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel;
import com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. It only namespaces the builder and the nested component and builder
 * types; builder() is the single public way in, and its build() yields the root component that
 * every other component here hangs from.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerAppComponent {
  // Private, so the outer class can never be instantiated and only works through the static
  // builder() method.
  private DaggerAppComponent() {
  }

  // Returns a new, empty Builder on every call. Two builds therefore give two independent root
  // graphs, each with its own cached singletons, its own network client and its own repositories.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required input. It stays null until applicationContextModule() is called, and build() checks
     * it before it constructs the root.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull rather than failing later inside build(). Calling
     * it a second time simply replaces the stored module, and it returns this so calls can be
     * chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public HiltComponents.SingletonC build() {
      // Fails if the module was never set, so a root component can't exist without an application
      // context. The image loader's Context and every ViewModel's Application argument are later
      // read from this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The root constructor runs initialize(), which only creates provider wrappers. No
      // ImageLoader, HTTP client or repository is built until something calls get() on its
      // provider.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the retained-activity component, which parents both the activity components and the
  // ViewModel components. The root reference is fixed at construction, and one
  // SavedStateHandleHolder must be supplied before build().
  private static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder() is called. The setter rejects null itself, so build()
     * only has to check that the setter ran.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HiltComponents.ActivityRetainedC build() {
      // Fails if no holder was supplied. Each successful build() creates a new
      // ActivityRetainedCImpl, with its own cached lifecycle, separate from the components
      // returned by earlier builds.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds one activity component per Activity, chaining it to the root and to a retained
  // component the caller already holds. These two references are what the activity later passes to
  // its fragment, view and ViewModel builders.
  private static final class ActivityCBuilder implements HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required before build(); activity() sets it and rejects null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivityC build() {
      // Fails if activity() was never called, so an activity component can't be created without
      // its Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment component under a given activity component. It captures all three ancestors
  // so that views built inside the fragment can reach the whole chain without walking back up
  // through parents.
  private static final class FragmentCBuilder implements HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HiltComponents.FragmentC build() {
      // Fails if fragment() was never called. Every build() returns a new FragmentCImpl, so
      // nothing is shared between two fragments except their ancestors.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a component for a View that sits inside a fragment, so it carries the fragment
  // component as a fourth ancestor. Views attached directly to an activity use ViewCBuilder
  // instead, which has no fragment link.
  private static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewWithFragmentC build() {
      // Fails if view() was never called; the stored View and the four ancestors go straight into
      // the new component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a component for a View attached to an activity, with the root, retained and activity
  // components as its ancestors.
  private static final class ViewCBuilder implements HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds a ViewModel component from the root and retained components only, not from an activity,
  // so nothing activity-scoped can reach a ViewModel through this graph. A SavedStateHandle and a
  // ViewModelLifecycle are both required.
  private static final class ViewModelCBuilder implements HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public HiltComponents.ViewModelC build() {
      // Both checks run before construction, and a missing value fails build(). Callers must call
      // both setters, in either order, before building.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build creates a new ViewModelCImpl, so its 25 provider fields are created again for
      // every ViewModel component.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly off the root and reach only singleton-level objects; they
  // have no retained or activity parent.
  private static final class ServiceCBuilder implements HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HiltComponents.ServiceC build() {
      // Fails if service() was never called; otherwise a new ServiceCImpl is returned for each
      // build.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds the ancestor links for an activity-level view. It declares no bindings and no inject
  // methods of its own.
  private static final class ViewCImpl extends HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Holds the ancestor links for a view inside a fragment, including the fragment component. It
  // declares no bindings or inject methods of its own.
  private static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment component. It injects nothing into the listed fragment types and forwards ViewModel
  // lookup to its activity component, so a fragment and its host activity resolve ViewModels from
  // the same key set and the same retained parent.
  private static final class FragmentCImpl extends HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * These inject methods all have empty bodies. The fragment types they name receive no fields
     * from this graph, and calling them changes nothing.
     */
    @Override
    public void inject(HomePageViewFragment fragment) {
    }

    @Override
    public void inject(VoteMovieResultFragment fragment) {
    }

    @Override
    public void inject(WebViewFragment fragment) {
    }

    @Override
    public void inject(RnbComposeFragment fragment) {
    }

    @Override
    public void inject(OptionBottomSheetFragment fragment) {
    }

    @Override
    public void inject(ManageLoginDeviceFragment fragment) {
    }

    @Override
    public void inject(TotalBannerFragment fragment) {
    }

    @Override
    public void inject(OrderMainFragment fragment) {
    }

    @Override
    public void inject(CaptureFragment fragment) {
    }

    @Override
    public void inject(DeliveryAppDialogFragment fragment) {
    }

    @Override
    public void inject(GiftItemListFragment fragment) {
    }

    @Override
    public void inject(LocationPermissionDialogFragment fragment) {
    }

    /**
     * Passes this fragment component down, so a view built inside the fragment links to this exact
     * fragment rather than to some other fragment of the same activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates instead of building a factory itself. The activity method creates a new factory
      // object on every call, so this one does as well.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  // Activity component. It injects nothing into the listed activities, makes fragment and view
  // builders, and supplies the ViewModel key map and builder that ViewModel creation needs.
  private static final class ActivityCImpl extends HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to the fragment and view builders so their components can link back to
     * this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * All of these inject methods have empty bodies, so none of these activities receives fields
     * from this graph; they still get ViewModels through getHiltInternalFactoryFactory.
     */
    @Override
    public void inject(AdVideoPlayActivity activity) {
    }

    @Override
    public void inject(ItemDetailActivity activity) {
    }

    @Override
    public void inject(GiftItemListActivity activity) {
    }

    @Override
    public void inject(ShareActivity activity) {
    }

    @Override
    public void inject(MainActivity activity) {
    }

    @Override
    public void inject(CouponAddActivity activity) {
    }

    @Override
    public void inject(SettingsActivity activity) {
    }

    @Override
    public void inject(NutritionInfoActivity activity) {
    }

    @Override
    public void inject(CouponListActivity activity) {
    }

    @Override
    public void inject(TicketBookActivity activity) {
    }

    @Override
    public void inject(NewBasketActivity activity) {
    }

    @Override
    public void inject(PushAgreeActivity activity) {
    }

    @Override
    public void inject(WebViewActivity activity) {
    }

    @Override
    public void inject(OrderShortcutActivity activity) {
    }

    @Override
    public void inject(CouponInfoActivity activity) {
    }

    @Override
    public void inject(ReservationListComposeActivity activity) {
    }

    @Override
    public void inject(TheaterListActivity activity) {
    }

    @Override
    public void inject(NotificationActivity activity) {
    }

    @Override
    public void inject(ScannerActivity activity) {
    }

    /**
     * Returns a new FragmentCBuilder on every call. Fragment components are not cached here, so
     * one is built for each caller that asks.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Returns a new builder on every call, carrying this activity component and its two
      // ancestors.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the ViewModel key map with a fresh ViewModelCBuilder. The keys mark the ViewModel
      // classes this graph knows, and the builder is used to create a ViewModelCImpl from which
      // the matching provider is taken.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings from the LazyMapKey holders, and LazyClassKeyMap answers
      // lookups by Class through those names. The values come from each KeyModule.provide().
      // builderWithExpectedSize(25) only presizes the map. Guava's ImmutableMap.Builder fails at
      // build() when two entries share a key, so a duplicated line here makes the whole lookup
      // throw. An entry missing here while still present in the provider map leaves that ViewModel
      // unknown to this graph.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(25)
          .put(AdVideoPlayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdVideoPlayViewModel_HiltModules.KeyModule.provide())
          .put(CouponAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CouponAddViewModel_HiltModules.KeyModule.provide())
          .put(CouponListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CouponListViewModel_HiltModules.KeyModule.provide())
          .put(FavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FavoriteViewModel_HiltModules.KeyModule.provide())
          .put(GiftCardListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GiftCardListViewModel_HiltModules.KeyModule.provide())
          .put(GiftListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GiftListViewModel_HiltModules.KeyModule.provide())
          .put(HeaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HeaderViewModel_HiltModules.KeyModule.provide())
          .put(ItemDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ItemDetailViewModel_HiltModules.KeyModule.provide())
          .put(LocationPermissionDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocationPermissionDialogViewModel_HiltModules.KeyModule.provide())
          .put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide())
          .put(MovieSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MovieSelectViewModel_HiltModules.KeyModule.provide())
          .put(NewBasketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewBasketViewModel_HiltModules.KeyModule.provide())
          .put(NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationViewModel_HiltModules.KeyModule.provide())
          .put(OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrderViewModel_HiltModules.KeyModule.provide())
          .put(OrderPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrderPagerViewModel_HiltModules.KeyModule.provide())
          .put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide())
          .put(PushSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PushSettingViewModel_HiltModules.KeyModule.provide())
          .put(ReservationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReservationListViewModel_HiltModules.KeyModule.provide())
          .put(RnbViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RnbViewModel_HiltModules.KeyModule.provide())
          .put(SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingViewModel_HiltModules.KeyModule.provide())
          .put(TheaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TheaterViewModel_HiltModules.KeyModule.provide())
          .put(TicketBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TicketBookViewModel_HiltModules.KeyModule.provide())
          .put(TotalBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TotalBannerViewModel_HiltModules.KeyModule.provide())
          .put(VoteMovieResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoteMovieResultViewModel_HiltModules.KeyModule.provide())
          .put(WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WebViewViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another new builder on every call, of the same kind that getHiltInternalFactoryFactory
      // wraps, rooted at the same root and retained components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }
  }

  // ViewModel component. It holds one provider per ViewModel plus getters that build use cases.
  // Each getter builds a new use case around a repository taken from the root's caching providers,
  // so two use cases from separate calls are different objects that share one repository instance.
  private static final class ViewModelCImpl extends HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these providers is wrapped in DoubleCheck, so every get() constructs a new
     * ViewModel. The fields, their ids in initialize and the map entries all follow the same
     * alphabetical order of ViewModel names.
     */
    Provider<AdVideoPlayViewModel> adVideoPlayViewModelProvider;

    Provider<CouponAddViewModel> couponAddViewModelProvider;

    Provider<CouponListViewModel> couponListViewModelProvider;

    Provider<FavoriteViewModel> favoriteViewModelProvider;

    /**
     * The field name differs from the class it provides, GiftCardListViewModel; the provider map
     * entry keyed by GiftCardListViewModel is what ties the two together.
     */
    Provider<GiftCardListViewModel> giftCardViewModelProvider;

    Provider<GiftListViewModel> giftListViewModelProvider;

    Provider<HeaderViewModel> headerViewModelProvider;

    Provider<ItemDetailViewModel> itemDetailViewModelProvider;

    Provider<LocationPermissionDialogViewModel> locationPermissionDialogViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<MovieSelectViewModel> movieSelectViewModelProvider;

    Provider<NewBasketViewModel> newBasketViewModelProvider;

    Provider<NotificationViewModel> notificationViewModelProvider;

    Provider<OrderViewModel> orderViewModelProvider;

    Provider<OrderPagerViewModel> orderPagerViewModelProvider;

    Provider<PaymentViewModel> paymentViewModelProvider;

    Provider<PushSettingViewModel> pushSettingViewModelProvider;

    Provider<ReservationListViewModel> reservationListViewModelProvider;

    Provider<RnbViewModel> rnbViewModelProvider;

    Provider<SettingViewModel> settingViewModelProvider;

    Provider<TheaterViewModel> theaterViewModelProvider;

    Provider<TicketBookViewModel> ticketBookViewModelProvider;

    Provider<TotalBannerViewModel> totalBannerViewModelProvider;

    Provider<VoteMovieResultViewModel> voteMovieResultViewModelProvider;

    Provider<WebViewViewModel> webViewViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize must run after both ancestor fields are assigned, because it passes those
      // fields into every SwitchingProvider; calling it earlier would hand each provider null
      // references.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Wraps the cached OrderListRepositoryImpl. GiftList, ItemDetail, NewBasket, Order and
     * OrderPager ViewModels each call this getter and so each get their own instance.
     */
    ItemInfoUseCase getItemInfoUseCase() {
      return new ItemInfoUseCase(singletonCImpl.orderListRepository.get());
    }

    /**
     * Wraps the cached LoginRepositoryImpl. It is used by the Main, Setting and WebView
     * ViewModels.
     */
    LoginUseCase getLoginUseCase() {
      return new LoginUseCase(singletonCImpl.userRepository.get());
    }

    MovieSelectUseCase getMovieSelectUseCase() {
      return new MovieSelectUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps basketInsertRepository rather than mainRepository. It is used by the Favorite,
     * NewBasket and Payment ViewModels.
     */
    PaymentUseCase getPaymentUseCase() {
      return new PaymentUseCase(singletonCImpl.basketInsertRepository.get());
    }

    SubmitRequestUseCase getSubmitRequestUseCase() {
      return new SubmitRequestUseCase(singletonCImpl.mainRepository.get());
    }

    PointUseCase getPointUseCase() {
      return new PointUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps mainRepository. It is used by the PushSetting, TotalBanner and WebView ViewModels.
     */
    PushSettingUseCase getPushSettingUseCase() {
      return new PushSettingUseCase(singletonCImpl.mainRepository.get());
    }

    ServerStatusCheckUseCase getServerStatusCheckUseCase() {
      return new ServerStatusCheckUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps mainRepository. It is used by five ViewModels: Favorite, LocationPermissionDialog,
     * NewBasket, Setting and Theater.
     */
    AccountSettingsUseCase getAccountSettingsUseCase() {
      return new AccountSettingsUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps the cached BranchRepositoryImpl. Its callers are the Favorite,
     * LocationPermissionDialog, NewBasket, Order and Theater ViewModels.
     */
    TheaterUseCase getTheaterUseCase() {
      return new TheaterUseCase(singletonCImpl.branchRepository.get());
    }

    TicketCountUseCase getTicketCountUseCase() {
      return new TicketCountUseCase(singletonCImpl.mainRepository.get());
    }

    GetTicketUseCase getGetTicketUseCase() {
      return new GetTicketUseCase(singletonCImpl.mainRepository.get());
    }

    VoteMovieUseCase getVoteMovieUseCase() {
      return new VoteMovieUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * The getter name and the type it returns differ; OrderViewModel is its only caller, in case
     * 13.
     */
    SelectBranchUseCase getOrderUseCase() {
      return new SelectBranchUseCase(singletonCImpl.mainRepository.get());
    }

    AppIntroUseCase getAppIntroUseCase() {
      return new AppIntroUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps the same LoginRepositoryImpl as LoginUseCase and CheckSessionUseCase. It is reached
     * only through getCheckAutoLoginUseCase.
     */
    AutoLoginUseCase getAutoLoginUseCase() {
      return new AutoLoginUseCase(singletonCImpl.userRepository.get());
    }

    /**
     * Wraps mainRepository. It is the most widely used use case here: Main, Order,
     * ReservationList, Rnb and WebView ViewModels each get their own copy.
     */
    GetMainContentUseCase getGetMainContentUseCase() {
      return new GetMainContentUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps the cached OrderRepositoryImpl. It is used by the Main, NewBasket and Order
     * ViewModels.
     */
    BasketUseCase getBasketUseCase() {
      return new BasketUseCase(singletonCImpl.orderRepository.get());
    }

    BoxOfficeSelectUseCase getBoxOfficeSelectUseCase() {
      return new BoxOfficeSelectUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * One call builds three objects: a new CheckSessionUseCase and a new AutoLoginUseCase, both
     * over the one LoginRepositoryImpl, and this wrapper around them. Main and WebView are the
     * callers, so each of those ViewModels gets its own trio.
     */
    CheckAutoLoginUseCase getCheckAutoLoginUseCase() {
      return new CheckAutoLoginUseCase(getCheckSessionUseCase(), getAutoLoginUseCase());
    }

    CheckSamsungPayUseCase getCheckSamsungPayUseCase() {
      return new CheckSamsungPayUseCase(singletonCImpl.mainRepository.get());
    }

    CheckSessionUseCase getCheckSessionUseCase() {
      return new CheckSessionUseCase(singletonCImpl.userRepository.get());
    }

    GetNoticeUseCase getGetNoticeUseCase() {
      return new GetNoticeUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps the cached OrderCouponRepositoryImpl. The CouponAdd and CouponList ViewModels each
     * receive a separate instance.
     */
    CouponUseCase getCouponUseCase() {
      return new CouponUseCase(singletonCImpl.couponRepository.get());
    }

    DeleteNoticeUseCase getDeleteNoticeUseCase() {
      return new DeleteNoticeUseCase(singletonCImpl.mainRepository.get());
    }

    DownloadUseCase getDownloadUseCase() {
      return new DownloadUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps the cached BasketRepositoryImpl. It is used by the Favorite and Order ViewModels.
     */
    FavoriteUseCase getFavoriteUseCase() {
      return new FavoriteUseCase(singletonCImpl.basketRepository.get());
    }

    /**
     * This getter and GetHomeUrls, GetFooter and GetPushAgree below wrap the remote-config
     * repository instead of mainRepository, so they share the one FirebaseRemoteConfig instance
     * held by the root.
     */
    GetCastDataUseCase getGetCastDataUseCase() {
      return new GetCastDataUseCase(singletonCImpl.remoteConfigRepository.get());
    }

    GetAppVersionUseCase getGetAppVersionUseCase() {
      return new GetAppVersionUseCase(singletonCImpl.mainRepository.get());
    }

    GetGroupedNotificationsUseCase getGetGroupedNotificationsUseCase() {
      return new GetGroupedNotificationsUseCase(singletonCImpl.mainRepository.get());
    }

    GetHomeUrlsUseCase getGetHomeUrlsUseCase() {
      return new GetHomeUrlsUseCase(singletonCImpl.remoteConfigRepository.get());
    }

    MembershipCardUseCase getMembershipCardUseCase() {
      return new MembershipCardUseCase(singletonCImpl.mainRepository.get());
    }

    GetFooterUseCase getGetFooterUseCase() {
      return new GetFooterUseCase(singletonCImpl.remoteConfigRepository.get());
    }

    GetPushAgreeUseCase getGetPushAgreeUseCase() {
      return new GetPushAgreeUseCase(singletonCImpl.remoteConfigRepository.get());
    }

    ReservationUseCase getReservationUseCase() {
      return new ReservationUseCase(singletonCImpl.mainRepository.get());
    }

    /**
     * Wraps the cached AppDataRepositoryImpl. It is used by the Main, PushSetting and TotalBanner
     * ViewModels.
     */
    InAppMessageUseCase getInAppMessageUseCase() {
      return new InAppMessageUseCase(singletonCImpl.appRepository.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Only stores switching providers tagged 0 to 24; nothing is built here. The tag is the only
      // link to a constructor in SwitchingProvider.get(), so renumbering a line without changing
      // the matching case wires a field to the wrong ViewModel, and the unchecked cast would fail
      // only where the result is used.
      this.adVideoPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.couponAddViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.couponListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.giftCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.giftListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.headerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.itemDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.locationPermissionDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.movieSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.newBasketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.orderPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.pushSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.reservationListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.rnbViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.theaterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.ticketBookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.totalBannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.voteMovieResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.webViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Returns an empty map: no ViewModel here takes assisted arguments, so every ViewModel is
     * resolved through the provider map below.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Uses the same names and order as getViewModelKeys, but from the BindsModule LazyMapKey
      // holders. The raw Provider casts drop the specific generic type so each provider fits the
      // Provider<ViewModel> value type. A new map is built per call, but it holds the provider
      // fields set in initialize, so repeated calls share those providers.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(25)
          .put(AdVideoPlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) adVideoPlayViewModelProvider))
          .put(CouponAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) couponAddViewModelProvider))
          .put(CouponListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) couponListViewModelProvider))
          .put(FavoriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) favoriteViewModelProvider))
          .put(GiftCardListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) giftCardViewModelProvider))
          .put(GiftListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) giftListViewModelProvider))
          .put(HeaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) headerViewModelProvider))
          .put(ItemDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) itemDetailViewModelProvider))
          .put(LocationPermissionDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) locationPermissionDialogViewModelProvider))
          .put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider))
          .put(MovieSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) movieSelectViewModelProvider))
          .put(NewBasketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newBasketViewModelProvider))
          .put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationViewModelProvider))
          .put(OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) orderViewModelProvider))
          .put(OrderPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) orderPagerViewModelProvider))
          .put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentViewModelProvider))
          .put(PushSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pushSettingViewModelProvider))
          .put(ReservationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reservationListViewModelProvider))
          .put(RnbViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) rnbViewModelProvider))
          .put(SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingViewModelProvider))
          .put(TheaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) theaterViewModelProvider))
          .put(TicketBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ticketBookViewModelProvider))
          .put(TotalBannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) totalBannerViewModelProvider))
          .put(VoteMovieResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) voteMovieResultViewModelProvider))
          .put(WebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) webViewViewModelProvider))
          .build());
    }

    /**
     * A single provider class standing in for all 25 ViewModel providers. It keeps the component
     * references and an id, and get() picks the constructor by that id. Each call builds a new
     * ViewModel with new use cases, while the repositories behind those use cases come from the
     * root's caches.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Valid values are 0 to 24, one for each case below.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case passes the Application from the root's ApplicationContextModule first,
        // followed by the use cases it needs. For id 3, one get() builds FavoriteViewModel plus
        // four new use cases over basketRepository, branchRepository, basketInsertRepository and
        // mainRepository; a second get() builds all five objects again but reuses the same four
        // repositories.
        switch (id) {
          case 0: {
            // com.torsalor.mop.presentation.viewmodel.AdVideoPlayViewModel
            return (T) new AdVideoPlayViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getSubmitRequestUseCase());
          }

          case 1: {
            // com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel
            return (T) new CouponAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getCouponUseCase());
          }

          case 2: {
            // com.torsalor.mop.presentation.viewmodel.order.CouponListViewModel
            return (T) new CouponListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getCouponUseCase());
          }

          case 3: {
            // com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel
            return (T) new FavoriteViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getFavoriteUseCase(), viewModelCImpl.getTheaterUseCase(), viewModelCImpl.getPaymentUseCase(), viewModelCImpl.getAccountSettingsUseCase());
          }

          // Building this ViewModel forces the root's mainRepository to be created on first use,
          // since the cached GiftCardUseCase is built around it.
          case 4: {
            // com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel
            return (T) new GiftCardListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.giftCardUseCase.get());
          }

          case 5: {
            // com.torsalor.mop.presentation.viewmodel.order.GiftListViewModel
            return (T) new GiftListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getItemInfoUseCase());
          }

          case 6: {
            // com.torsalor.mop.presentation.viewmodel.HeaderViewModel
            return (T) new HeaderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getTicketCountUseCase());
          }

          case 7: {
            // com.torsalor.mop.presentation.viewmodel.order.ItemDetailViewModel
            return (T) new ItemDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getItemInfoUseCase());
          }

          case 8: {
            // com.torsalor.mop.presentation.viewmodel.order.LocationPermissionDialogViewModel
            return (T) new LocationPermissionDialogViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getTheaterUseCase(), viewModelCImpl.getAccountSettingsUseCase());
          }

          // The widest constructor here, with twelve use-case arguments. One get() builds fourteen
          // use-case objects, because getCheckAutoLoginUseCase adds a CheckSessionUseCase and an
          // AutoLoginUseCase; together with LoginUseCase, those three all sit on one
          // LoginRepositoryImpl.
          case 9: {
            // com.torsalor.mop.presentation.viewmodel.MainViewModel
            return (T) new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getAppIntroUseCase(), viewModelCImpl.getGetMainContentUseCase(), viewModelCImpl.getInAppMessageUseCase(), viewModelCImpl.getLoginUseCase(), viewModelCImpl.getCheckAutoLoginUseCase(), viewModelCImpl.getCheckSamsungPayUseCase(), viewModelCImpl.getGetAppVersionUseCase(), viewModelCImpl.getServerStatusCheckUseCase(), viewModelCImpl.getGetHomeUrlsUseCase(), viewModelCImpl.getGetFooterUseCase(), viewModelCImpl.getGetPushAgreeUseCase(), viewModelCImpl.getBasketUseCase());
          }

          case 10: {
            // com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel
            return (T) new MovieSelectViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getMovieSelectUseCase());
          }

          // Builds five new use cases that span four repositories: orderRepository,
          // orderListRepository, branchRepository and basketInsertRepository, plus mainRepository
          // through AccountSettingsUseCase.
          case 11: {
            // com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel
            return (T) new NewBasketViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getBasketUseCase(), viewModelCImpl.getItemInfoUseCase(), viewModelCImpl.getTheaterUseCase(), viewModelCImpl.getPaymentUseCase(), viewModelCImpl.getAccountSettingsUseCase());
          }

          // Receives the repository directly as well as the two use cases built on it; all three
          // share the same RepositoryImpl.
          case 12: {
            // com.torsalor.mop.presentation.viewmodel.NotificationViewModel
            return (T) new NotificationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getGetGroupedNotificationsUseCase(), viewModelCImpl.getDeleteNoticeUseCase(), singletonCImpl.mainRepository.get());
          }

          // Seven use cases. getOrderUseCase supplies the SelectBranchUseCase, and
          // GetFooterUseCase is the one argument backed by remote config rather than by an API
          // repository.
          case 13: {
            // com.torsalor.mop.presentation.viewmodel.order.OrderViewModel
            return (T) new OrderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getTheaterUseCase(), viewModelCImpl.getItemInfoUseCase(), viewModelCImpl.getFavoriteUseCase(), viewModelCImpl.getGetMainContentUseCase(), viewModelCImpl.getOrderUseCase(), viewModelCImpl.getGetFooterUseCase(), viewModelCImpl.getBasketUseCase());
          }

          case 14: {
            // com.torsalor.mop.presentation.viewmodel.order.OrderPagerViewModel
            return (T) new OrderPagerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getItemInfoUseCase());
          }

          case 15: {
            // com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel
            return (T) new PaymentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getPaymentUseCase());
          }

          case 16: {
            // com.torsalor.mop.presentation.viewmodel.PushSettingViewModel
            return (T) new PushSettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getPushSettingUseCase(), viewModelCImpl.getInAppMessageUseCase());
          }

          // Mixes four use cases over mainRepository with GetCastDataUseCase, which reads the
          // remote-config repository.
          case 17: {
            // com.torsalor.mop.presentation.viewmodel.ReservationListViewModel
            return (T) new ReservationListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getBoxOfficeSelectUseCase(), viewModelCImpl.getGetMainContentUseCase(), viewModelCImpl.getReservationUseCase(), viewModelCImpl.getMembershipCardUseCase(), viewModelCImpl.getGetCastDataUseCase());
          }

          case 18: {
            // com.torsalor.mop.presentation.viewmodel.RnbViewModel
            return (T) new RnbViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getGetMainContentUseCase(), viewModelCImpl.getPointUseCase(), viewModelCImpl.getGetNoticeUseCase());
          }

          case 19: {
            // com.torsalor.mop.presentation.viewmodel.SettingViewModel
            return (T) new SettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getAccountSettingsUseCase(), viewModelCImpl.getLoginUseCase());
          }

          case 20: {
            // com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel
            return (T) new TheaterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getTheaterUseCase(), viewModelCImpl.getAccountSettingsUseCase());
          }

          case 21: {
            // com.torsalor.mop.presentation.viewmodel.TicketBookViewModel
            return (T) new TicketBookViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getGetTicketUseCase());
          }

          case 22: {
            // com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel
            return (T) new TotalBannerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getPushSettingUseCase(), viewModelCImpl.getInAppMessageUseCase());
          }

          case 23: {
            // com.torsalor.mop.presentation.viewmodel.VoteMovieResultViewModel
            return (T) new VoteMovieResultViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getVoteMovieUseCase());
          }

          // getCheckAutoLoginUseCase builds its own CheckSessionUseCase and AutoLoginUseCase,
          // distinct from the LoginUseCase passed just before it, though all three share the same
          // LoginRepositoryImpl.
          case 24: {
            // com.torsalor.mop.presentation.viewmodel.WebViewViewModel
            return (T) new WebViewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.getLoginUseCase(), viewModelCImpl.getCheckAutoLoginUseCase(), viewModelCImpl.getDownloadUseCase(), viewModelCImpl.getPushSettingUseCase(), viewModelCImpl.getGetMainContentUseCase());
          }

          // Reached only when a provider was created with an id outside 0 to 24; the
          // AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component. It owns one cached ActivityRetainedLifecycle and makes activity builders,
  // so every activity component built from it shares that one lifecycle object.
  private static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned, because initialize passes that field into the
      // SwitchingProvider.
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result, so getActivityRetainedLifecycle returns one object
      // for the whole life of this component. Without it each call would build a new lifecycle,
      // and listeners added to one instance would not be on the next.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on every call, carrying this retained component so the activity it
      // builds shares this component's lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists here, for the lifecycle; any other id throws AssertionError.
        switch (id) {
          case 0: {
            // dagger.hilt.android.ActivityRetainedLifecycle
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the root link; it defines no service bindings or inject methods.
  private static final class ServiceCImpl extends HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component. It holds the application module and one caching provider per shared object.
  // Providers resolve their dependencies through this instance's fields when get() is called, so
  // the first request for a repository builds its whole chain once and later requests hit the
  // caches.
  private static final class SingletonCImpl extends HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    Provider<ImageLoader> imageLoader;

    /**
     * logger (case 1) is built from this cached PrettyFormatStrategy, so the adapter and any other
     * user of the strategy share one instance.
     */
    Provider<PrettyFormatStrategy> loggerInstance;

    Provider<AndroidLogAdapter> logger;

    /**
     * Typed NetworkInterceptor, but supplied by ConfigProviderFactory.provideConfig in case 6; the
     * OkHttpClient is built around it.
     */
    Provider<NetworkInterceptor> apiInterceptor;

    Provider<OkHttpClient> okHttpClient;

    Provider<Retrofit> retrofit;

    /**
     * Shared by RemoteDataSource and OrderRemoteDataSource, so both data sources go through one
     * Retrofit instance and one OkHttpClient.
     */
    Provider<ApiService> apiService;

    Provider<FirebaseRemoteConfig> remoteConfig;

    /**
     * Feeds appRepository, mainRepository and userRepository; all three wrap this one instance.
     */
    Provider<RemoteDataSource> remoteDataSource;

    Provider<AppDataRepositoryImpl> appRepository;

    /**
     * Feeds six repositories: coupon, branch, basketInsert, order, orderList and basket.
     */
    Provider<OrderRemoteDataSource> orderRemoteDataSource;

    Provider<OrderCouponRepositoryImpl> couponRepository;

    Provider<BranchRepositoryImpl> branchRepository;

    Provider<BasketInsertRepositoryImpl> basketInsertRepository;

    Provider<OrderRepositoryImpl> orderRepository;

    /**
     * The only use case held as a field in this component; GiftCardListViewModel reads it directly
     * instead of going through a ViewModelCImpl getter.
     */
    Provider<GiftCardUseCase> giftCardUseCase;

    Provider<OrderListRepositoryImpl> orderListRepository;

    Provider<RepositoryImpl> mainRepository;

    Provider<LoginRepositoryImpl> userRepository;

    Provider<FirebaseRemoteConfigRepository> remoteConfigRepository;

    Provider<BasketRepositoryImpl> basketRepository;

    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // applicationContextModule is assigned before initialize so it is in place before any
      // provider could run; case 0 and every ViewModel read it through this field.
      initialize(applicationContextModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids don't follow field order: each id names a case in SwitchingProvider.get(), for example
      // okHttpClient is 5 and retrofit is 4. The fields are assigned in dependency order, such as
      // loggerInstance before logger and remoteDataSource before appRepository, but nothing runs
      // until get(), so they only need to be set before the first get().
      this.imageLoader = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 0));
      this.loggerInstance = DoubleCheck.provider(new SwitchingProvider<PrettyFormatStrategy>(singletonCImpl, 2));
      this.logger = DoubleCheck.provider(new SwitchingProvider<AndroidLogAdapter>(singletonCImpl, 1));
      this.apiInterceptor = DoubleCheck.provider(new SwitchingProvider<NetworkInterceptor>(singletonCImpl, 6));
      this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.retrofit = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.apiService = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 3));
      this.remoteConfig = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonCImpl, 7));
      this.remoteDataSource = DoubleCheck.provider(new SwitchingProvider<RemoteDataSource>(singletonCImpl, 9));
      this.appRepository = DoubleCheck.provider(new SwitchingProvider<AppDataRepositoryImpl>(singletonCImpl, 8));
      this.orderRemoteDataSource = DoubleCheck.provider(new SwitchingProvider<OrderRemoteDataSource>(singletonCImpl, 11));
      this.couponRepository = DoubleCheck.provider(new SwitchingProvider<OrderCouponRepositoryImpl>(singletonCImpl, 10));
      this.branchRepository = DoubleCheck.provider(new SwitchingProvider<BranchRepositoryImpl>(singletonCImpl, 12));
      this.basketInsertRepository = DoubleCheck.provider(new SwitchingProvider<BasketInsertRepositoryImpl>(singletonCImpl, 13));
      this.orderRepository = DoubleCheck.provider(new SwitchingProvider<OrderRepositoryImpl>(singletonCImpl, 14));
      this.giftCardUseCase = DoubleCheck.provider(new SwitchingProvider<GiftCardUseCase>(singletonCImpl, 15));
      this.orderListRepository = DoubleCheck.provider(new SwitchingProvider<OrderListRepositoryImpl>(singletonCImpl, 16));
      this.mainRepository = DoubleCheck.provider(new SwitchingProvider<RepositoryImpl>(singletonCImpl, 17));
      this.userRepository = DoubleCheck.provider(new SwitchingProvider<LoginRepositoryImpl>(singletonCImpl, 18));
      this.remoteConfigRepository = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfigRepository>(singletonCImpl, 19));
      this.basketRepository = DoubleCheck.provider(new SwitchingProvider<BasketRepositoryImpl>(singletonCImpl, 20));
    }

    @CanIgnoreReturnValue
    private BaseApplication injectBaseApplicationMembers(BaseApplication instance) {
      // These get() calls create the image loader, both logger objects, the whole network chain
      // behind apiService and the remote config while the application is injected, so a failure in
      // any of those factories shows up at application injection rather than on first use. The
      // instance is returned unchanged, which is why inject() can ignore the result.
      BaseApplicationMembersInjector.injectImageLoader(instance, imageLoader.get());
      BaseApplicationMembersInjector.injectAndroidLogAdapter(instance, logger.get());
      BaseApplicationMembersInjector.injectApiService(instance, apiService.get());
      BaseApplicationMembersInjector.injectFirebaseRemoteConfig(instance, remoteConfig.get());
      return instance;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void inject(BaseApplication application) {
      injectBaseApplicationMembers(application);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set: nothing in this graph contributes a value to it.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public GetLocationAgreeUseCase getLocationAgreeUseCase() {
      // A new use case is created on each call, around the singleton mainRepository.
      return new GetLocationAgreeUseCase(mainRepository.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on every call; the caller must supply a SavedStateHandleHolder
      // before build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Maps ids 0 to 20 to the factory calls for root objects. Dependencies are read through
     * singletonCImpl's caching fields, never by calling another case directly, so
     * orderRemoteDataSource is built once even though cases 10, 12, 13, 14, 16 and 20 all need it.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Uses provideContext, while the ViewModels use provideApplication; both come from the
          // same module.
          case 0: {
            // coil.ImageLoader
            return (T) CoilImageLoaderFactory.provideImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          // AndroidLogAdapter for the logger field, built from the cached strategy of case 2.
          case 1: {
            return (T) LoggerFactory.provideLogger(singletonCImpl.loggerInstance.get());
          }

          // PrettyFormatStrategy for loggerInstance; it takes no inputs from the graph.
          case 2: {
            return (T) LoggerProviderFactory.provideLoggerInstance();
          }

          // ApiService. The first call cascades through cases 4, 5 and 6, since Retrofit needs the
          // OkHttpClient, which needs the interceptor, and each is cached on the way.
          case 3: {
            return (T) ApiServiceFactory.provideApiService(singletonCImpl.retrofit.get());
          }

          case 4: {
            // retrofit2.Retrofit
            return (T) RetrofitFactory.provideRetrofit(singletonCImpl.okHttpClient.get());
          }

          case 5: {
            // okhttp3.OkHttpClient
            return (T) OkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiInterceptor.get());
          }

          // NetworkInterceptor for apiInterceptor; provideConfig takes no inputs, so this case
          // ends the network chain.
          case 6: {
            return (T) ConfigProviderFactory.provideConfig();
          }

          case 7: {
            // com.google.firebase.remoteconfig.FirebaseRemoteConfig
            return (T) RemoteConfigFactory.provideRemoteConfig();
          }

          // Asking for this repository first forces case 9 and, through apiService, the whole
          // network chain.
          case 8: {
            // com.torsalor.mop.data.repository.AppDataRepositoryImpl
            return (T) new AppDataRepositoryImpl(singletonCImpl.remoteDataSource.get());
          }

          case 9: {
            // com.torsalor.mop.data.datasource.RemoteDataSource
            return (T) new RemoteDataSource(singletonCImpl.apiService.get());
          }

          // The first of six repositories built on the cached OrderRemoteDataSource, so they all
          // share one data source.
          case 10: {
            // com.torsalor.mop.data.repository.OrderCouponRepositoryImpl
            return (T) new OrderCouponRepositoryImpl(singletonCImpl.orderRemoteDataSource.get());
          }

          case 11: {
            // com.torsalor.mop.data.datasource.OrderRemoteDataSource
            return (T) new OrderRemoteDataSource(singletonCImpl.apiService.get());
          }

          case 12: {
            // com.torsalor.mop.data.repository.BranchRepositoryImpl
            return (T) new BranchRepositoryImpl(singletonCImpl.orderRemoteDataSource.get());
          }

          case 13: {
            // com.torsalor.mop.data.repository.BasketInsertRepositoryImpl
            return (T) new BasketInsertRepositoryImpl(singletonCImpl.orderRemoteDataSource.get());
          }

          case 14: {
            // com.torsalor.mop.data.repository.OrderRepositoryImpl
            return (T) new OrderRepositoryImpl(singletonCImpl.orderRemoteDataSource.get());
          }

          // This use case is held as a singleton, unlike the ViewModel-scoped use cases. Every
          // GiftCardListViewModel therefore shares one instance.
          case 15: {
            // com.torsalor.mop.domain.usecase.GiftCardUseCase
            return (T) new GiftCardUseCase(singletonCImpl.mainRepository.get());
          }

          case 16: {
            // com.torsalor.mop.data.repository.OrderListRepositoryImpl
            return (T) new OrderListRepositoryImpl(singletonCImpl.orderRemoteDataSource.get());
          }

          // RepositoryImpl, the mainRepository that most use cases wrap; it shares
          // remoteDataSource with the app and login repositories.
          case 17: {
            // com.torsalor.mop.data.repository.RepositoryImpl
            return (T) new RepositoryImpl(singletonCImpl.remoteDataSource.get());
          }

          case 18: {
            // com.torsalor.mop.data.repository.LoginRepositoryImpl
            return (T) new LoginRepositoryImpl(singletonCImpl.remoteDataSource.get());
          }

          // Wraps the cached FirebaseRemoteConfig. The GetCastData, GetHomeUrls, GetFooter and
          // GetPushAgree use cases read through it.
          case 19: {
            // com.torsalor.mop.data.repository.FirebaseRemoteConfigRepository
            return (T) new FirebaseRemoteConfigRepository(singletonCImpl.remoteConfig.get());
          }

          case 20: {
            // com.torsalor.mop.data.repository.BasketRepositoryImpl
            return (T) new BasketRepositoryImpl(singletonCImpl.orderRemoteDataSource.get());
          }

          // Reached only for an id outside 0 to 20; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
