/*
 * Assembles the Dagger component tree for Hilt: SingletonC is the root @Component, and seven
 * nested subcomponents hang below it in a tree. Each parent lists a small module whose
 * subcomponents attribute names the child and whose @Binds method exposes the child's Builder as
 * the matching Hilt builder interface. Component managers reach those builders through entry point
 * interfaces that the components implement. App injector and entry point interfaces join a
 * component by appearing in its implements clause, and each view model is split into a KeyModule
 * on ActivityRetainedC and a BindsModule on ViewModelC.
 */
package com.torsalor.mop;

import com.torsalor.mop.di.CoilModule;
import com.torsalor.mop.di.LoggerModule;
import com.torsalor.mop.di.NetworkModule;
import com.torsalor.mop.di.RemoteConfigModule;
import com.torsalor.mop.di.RepositoryModule;
import com.torsalor.mop.di.UseCaseEntryPoint;
import com.torsalor.mop.presentation.ui.activity.AdVideoPlayActivityInjector;
import com.torsalor.mop.presentation.ui.activity.MainActivityInjector;
import com.torsalor.mop.presentation.ui.activity.NewBasketActivityInjector;
import com.torsalor.mop.presentation.ui.activity.NotificationActivityComponent;
import com.torsalor.mop.presentation.ui.activity.PushAgreeActivityInjector;
import com.torsalor.mop.presentation.ui.activity.ReservationListComposeActivityComponent;
import com.torsalor.mop.presentation.ui.activity.ScannerActivityInjector;
import com.torsalor.mop.presentation.ui.activity.SettingsActivityInjector;
import com.torsalor.mop.presentation.ui.activity.ShareActivityComponent;
import com.torsalor.mop.presentation.ui.activity.TicketBookActivityComponent;
import com.torsalor.mop.presentation.ui.activity.WebViewActivityComponent;
import com.torsalor.mop.presentation.ui.activity.order.CouponAddActivityComponent;
import com.torsalor.mop.presentation.ui.activity.order.CouponInfoActivityComponent;
import com.torsalor.mop.presentation.ui.activity.order.CouponListActivityComponent;
import com.torsalor.mop.presentation.ui.activity.order.GiftItemListActivityComponent;
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivityComponent;
import com.torsalor.mop.presentation.ui.activity.order.NutritionInfoActivityComponent;
import com.torsalor.mop.presentation.ui.activity.order.OrderShortcutActivityComponent;
import com.torsalor.mop.presentation.ui.activity.order.TheaterListActivityComponent;
import com.torsalor.mop.presentation.ui.fragment.CaptureFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.HomePageViewFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.LoginDeviceFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.RnbComposeFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.VoteMovieResultFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.WebViewFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.order.DeliveryBottomSheetFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.order.GiftListFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.order.LocationPermissionDialogFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.order.OrderMainFragmentInjector;
import com.torsalor.mop.presentation.ui.fragment.order.PersonalOptionBottomSheetFragmentInjector;
import com.torsalor.mop.presentation.viewmodel.AdVideoPlayViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.GiftCardListViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.HeaderViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.MainViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.NotificationViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.PushSettingViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.RnbViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.SettingViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.TicketBookViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.VoteMovieResultViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.WebViewViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.CouponListViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.GiftListViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.ItemDetailViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.LocationPermissionDialogViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.OrderPagerViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel_HiltModules;
import com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class HiltComponents {
    /**
     * Never instantiated; the class only groups the component and module types below.
     */
    private HiltComponents() {
    }

    /**
     * Leaf of the tree, created from FragmentC through ViewWithFragmentSubcomponentsModule; it
     * installs no modules and lists no app injectors, so it only adds the view scope over its
     * ancestors' bindings.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Inherits its setter and build methods from ViewWithFragmentComponentBuilder;
         * package-private visibility suffices since the binding module and DaggerAppComponent
         * share this package.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Created per fragment under ActivityC, so FragmentScoped bindings live as long as one
     * fragment's component. The app's fragment injector interfaces listed first are served here.
     * FragmentEntryPoint gives fragments their default view model factory, and
     * ViewWithFragmentComponentBuilderEntryPoint lets views attached to a fragment build
     * ViewWithFragmentC.
     */
    @Subcomponent(modules = ViewWithFragmentSubcomponentsModule.class)
    @FragmentScoped
    public abstract static class FragmentC implements CaptureFragmentInjector, HomePageViewFragmentInjector,
            LoginDeviceFragmentInjector, RnbComposeFragmentInjector, TotalBannerFragmentInjector,
            VoteMovieResultFragmentInjector, WebViewFragmentInjector, DeliveryBottomSheetFragmentInjector,
            GiftListFragmentInjector, LocationPermissionDialogFragmentInjector, OrderMainFragmentInjector,
            PersonalOptionBottomSheetFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        /**
         * FragmentComponentManager obtains this builder through ActivityC's
         * FragmentComponentBuilderEntryPoint, via the binding in FragmentSubcomponentsModule.
         */
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Child of ActivityC for views hosted directly by an activity; with no modules or injectors it
     * only adds the view scope over its parent's bindings.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Reached through ActivityC's ViewComponentBuilderEntryPoint and the binding in
         * ViewSubcomponentsModule.
         */
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Child of ActivityRetainedC used when a Hilt view model is created; a new one is built per
     * view model, so ViewModelScoped bindings are shared only inside one view model. Each
     * BindsModule adds one view model to the map that ViewModelFactoriesEntryPoint hands to
     * HiltViewModelFactory. HiltWrapper_HiltViewModelFactory_ViewModelModule adds the library's
     * own bindings. Adding a view model means adding its BindsModule here and its KeyModule on
     * ActivityRetainedC; both lists now name the same 25 view models.
     */
    @Subcomponent(modules = {AdVideoPlayViewModel_HiltModules.BindsModule.class,
            CouponAddViewModel_HiltModules.BindsModule.class, CouponListViewModel_HiltModules.BindsModule.class,
            FavoriteViewModel_HiltModules.BindsModule.class, GiftCardListViewModel_HiltModules.BindsModule.class,
            GiftListViewModel_HiltModules.BindsModule.class, HeaderViewModel_HiltModules.BindsModule.class,
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class, ItemDetailViewModel_HiltModules.BindsModule.class,
            LocationPermissionDialogViewModel_HiltModules.BindsModule.class, MainViewModel_HiltModules.BindsModule.class,
            MovieSelectViewModel_HiltModules.BindsModule.class, NewBasketViewModel_HiltModules.BindsModule.class,
            NotificationViewModel_HiltModules.BindsModule.class, OrderViewModel_HiltModules.BindsModule.class,
            OrderPagerViewModel_HiltModules.BindsModule.class, PaymentViewModel_HiltModules.BindsModule.class,
            PushSettingViewModel_HiltModules.BindsModule.class, ReservationListViewModel_HiltModules.BindsModule.class,
            RnbViewModel_HiltModules.BindsModule.class, SettingViewModel_HiltModules.BindsModule.class,
            TheaterViewModel_HiltModules.BindsModule.class, TicketBookViewModel_HiltModules.BindsModule.class,
            TotalBannerViewModel_HiltModules.BindsModule.class, VoteMovieResultViewModel_HiltModules.BindsModule.class,
            WebViewViewModel_HiltModules.BindsModule.class})
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Resolved through ViewModelSubcomponentsModule on ActivityRetainedC, whose binding
        // ActivityC also sees as its child.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Created per activity below ActivityRetainedC, so ActivityScoped bindings end with that
     * component. The activity package's injector and component interfaces are served here, so a
     * new one must be added to this implements list. It parents FragmentC and ViewC through the
     * two subcomponent modules and exposes their builders through the matching entry points.
     * HiltWrapper_ActivityModule supplies the library's activity bindings, and the
     * DefaultViewModelFactories and activity creator entry points let activities obtain Hilt's
     * view model factory.
     */
    @Subcomponent(modules = {FragmentSubcomponentsModule.class, ViewSubcomponentsModule.class,
            HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @ActivityScoped
    public abstract static class ActivityC implements AdVideoPlayActivityInjector, MainActivityInjector,
            NewBasketActivityInjector, NotificationActivityComponent, PushAgreeActivityInjector,
            ReservationListComposeActivityComponent, ScannerActivityInjector, SettingsActivityInjector,
            ShareActivityComponent, TicketBookActivityComponent, WebViewActivityComponent, CouponAddActivityComponent,
            CouponInfoActivityComponent, CouponListActivityComponent, GiftItemListActivityComponent,
            ItemDetailActivityComponent, NutritionInfoActivityComponent, OrderShortcutActivityComponent,
            TheaterListActivityComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // ActivityComponentManager gets this builder through ActivityRetainedC's
        // ActivityComponentBuilderEntryPoint and the binding in ActivitySubcomponentsModule.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Survives configuration changes of one activity, so ActivityRetainedScoped bindings outlast
     * each ActivityC built under it. It parents ActivityC and ViewModelC and holds the saved state
     * and retained lifecycle modules. It also gathers each view model's KeyModule, which tells the
     * factory which view model classes Hilt supplies; this key list and ViewModelC's BindsModule
     * list must name the same classes.
     */
    @Subcomponent(modules = {AdVideoPlayViewModel_HiltModules.KeyModule.class, ActivitySubcomponentsModule.class,
            ViewModelSubcomponentsModule.class, CouponAddViewModel_HiltModules.KeyModule.class,
            CouponListViewModel_HiltModules.KeyModule.class, FavoriteViewModel_HiltModules.KeyModule.class,
            GiftCardListViewModel_HiltModules.KeyModule.class, GiftListViewModel_HiltModules.KeyModule.class,
            HeaderViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            HiltWrapper_SavedStateHandleModule.class, ItemDetailViewModel_HiltModules.KeyModule.class,
            LocationPermissionDialogViewModel_HiltModules.KeyModule.class, MainViewModel_HiltModules.KeyModule.class,
            MovieSelectViewModel_HiltModules.KeyModule.class, NewBasketViewModel_HiltModules.KeyModule.class,
            NotificationViewModel_HiltModules.KeyModule.class, OrderViewModel_HiltModules.KeyModule.class,
            OrderPagerViewModel_HiltModules.KeyModule.class, PaymentViewModel_HiltModules.KeyModule.class,
            PushSettingViewModel_HiltModules.KeyModule.class, ReservationListViewModel_HiltModules.KeyModule.class,
            RnbViewModel_HiltModules.KeyModule.class, SettingViewModel_HiltModules.KeyModule.class,
            TheaterViewModel_HiltModules.KeyModule.class, TicketBookViewModel_HiltModules.KeyModule.class,
            TotalBannerViewModel_HiltModules.KeyModule.class, VoteMovieResultViewModel_HiltModules.KeyModule.class,
            WebViewViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // Built by ActivityRetainedComponentManager through SingletonC's builder entry point and
        // the binding in ActivityRetainedSubcomponentsModule.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Child of SingletonC for services; it installs no modules and lists no app injectors, so it
     * only adds ServiceScoped over the singleton bindings.
     */
    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        /**
         * Exposed through SingletonC's ServiceComponentBuilderEntryPoint and bound in
         * ServiceSubcomponentsModule.
         */
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Root of the tree and Singleton scoped, so each binding marked Singleton is created once per
     * component instance. It declares no nested builder, so Dagger's default builder is used.
     * Because ApplicationContextModule takes a constructor argument, an instance must be passed to
     * that builder before build, which otherwise fails. CoilModule through RepositoryModule are
     * the app's own modules installed at this level, and ApplicationInjector and UseCaseEntryPoint
     * are served from here.
     */
    @Component(modules = {ApplicationContextModule.class, ActivityRetainedSubcomponentsModule.class,
            ServiceSubcomponentsModule.class, CoilModule.class,
            HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, LoggerModule.class,
            NetworkModule.class, RemoteConfigModule.class, RepositoryModule.class})
    @Singleton
    public abstract static class SingletonC implements ApplicationInjector, UseCaseEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Lets FragmentC create ViewWithFragmentC; DisableInstallInCheck is required because this
     * module is listed on a component directly rather than installed with InstallIn.
     */
    @Module(subcomponents = ViewWithFragmentC.class)
    @DisableInstallInCheck
    interface ViewWithFragmentSubcomponentsModule {
        /**
         * An abstract binding, so a request for ViewWithFragmentComponentBuilder resolves to a
         * fresh ViewWithFragmentC.Builder without any module code.
         */
        @Binds
        ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(ViewWithFragmentC.Builder viewWithFragmentBuilder);
    }

    /**
     * Installed on ActivityC, making FragmentC its child so fragments see activity, retained and
     * singleton bindings.
     */
    @Module(subcomponents = FragmentC.class)
    @DisableInstallInCheck
    interface FragmentSubcomponentsModule {
        /**
         * Answers FragmentComponentBuilder requests, including the one through ActivityC's
         * FragmentComponentBuilderEntryPoint, with FragmentC.Builder.
         */
        @Binds
        FragmentComponentBuilder bindFragmentBuilder(FragmentC.Builder fragmentBuilder);
    }

    /**
     * Also installed on ActivityC, so ViewC and FragmentC are siblings and views hosted by an
     * activity see no fragment bindings.
     */
    @Module(subcomponents = ViewC.class)
    @DisableInstallInCheck
    interface ViewSubcomponentsModule {
        /**
         * Turns ViewComponentBuilder requests into ViewC.Builder, which ActivityC's
         * ViewComponentBuilderEntryPoint returns.
         */
        @Binds
        ViewComponentBuilder bindViewBuilder(ViewC.Builder viewBuilder);
    }

    /**
     * Installed on ActivityRetainedC, so ViewModelC sees retained and singleton bindings but none
     * from ActivityC or FragmentC.
     */
    @Module(subcomponents = ViewModelC.class)
    @DisableInstallInCheck
    interface ViewModelSubcomponentsModule {
        /**
         * Resolves ViewModelComponentBuilder to ViewModelC.Builder; ActivityC, as a child of
         * ActivityRetainedC, can reach this binding too.
         */
        @Binds
        ViewModelComponentBuilder bindViewModelBuilder(ViewModelC.Builder viewModelBuilder);
    }

    /**
     * Installed on ActivityRetainedC, making each ActivityC a child of the retained component for
     * its activity.
     */
    @Module(subcomponents = ActivityC.class)
    @DisableInstallInCheck
    interface ActivitySubcomponentsModule {
        /**
         * Served to ActivityComponentManager through ActivityRetainedC's
         * ActivityComponentBuilderEntryPoint.
         */
        @Binds
        ActivityComponentBuilder bindActivityBuilder(ActivityC.Builder activityBuilder);
    }

    /**
     * Installed on SingletonC, so retained components and everything below them inherit the
     * singleton bindings.
     */
    @Module(subcomponents = ActivityRetainedC.class)
    @DisableInstallInCheck
    interface ActivityRetainedSubcomponentsModule {
        /**
         * Backs SingletonC's ActivityRetainedComponentBuilderEntryPoint with
         * ActivityRetainedC.Builder.
         */
        @Binds
        ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedC.Builder activityRetainedBuilder);
    }

    /**
     * Installed on SingletonC beside the retained module, so ServiceC shares no bindings with the
     * activity branch.
     */
    @Module(subcomponents = ServiceC.class)
    @DisableInstallInCheck
    interface ServiceSubcomponentsModule {
        /**
         * Backs SingletonC's ServiceComponentBuilderEntryPoint with ServiceC.Builder.
         */
        @Binds
        ServiceComponentBuilder bindServiceBuilder(ServiceC.Builder serviceBuilder);
    }
}
