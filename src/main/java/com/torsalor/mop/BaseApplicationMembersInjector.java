/*
 * Fills BaseApplication's four injected fields from Dagger providers. create stores one provider
 * per field. injectMembers then pulls a value from each provider and passes it to the matching
 * static inject method, which writes the field directly. The static methods can also be called on
 * their own with ready values.
 */
package com.torsalor.mop;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.orhanobut.logger.AndroidLogAdapter;

import api.ApiService;
import coil.ImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
    /**
     * Providers are kept rather than values, so every injectMembers call asks each binding again;
     * the binding's scope decides whether the same instance comes back.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AndroidLogAdapter> loggerProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    private BaseApplicationMembersInjector(Provider<ImageLoader> imageLoaderProvider, Provider<AndroidLogAdapter> loggerProvider, Provider<ApiService> apiServiceProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.loggerProvider = loggerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Arguments run image loader, logger, API service, remote config, and callers must pass the
     * providers in that order.
     */
    public static MembersInjector<BaseApplication> create(Provider<ImageLoader> imageLoaderProvider, Provider<AndroidLogAdapter> loggerProvider, Provider<ApiService> apiServiceProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new BaseApplicationMembersInjector(imageLoaderProvider, loggerProvider, apiServiceProvider, remoteConfigProvider);
    }

    /**
     * Each static injector assigns the field directly, so BaseApplication's injected fields must
     * be reachable from this package; InjectedFieldSignature names the field that is written.
     */
    @InjectedFieldSignature("com.torsalor.mop.BaseApplication.androidLogAdapter")
    public static void injectAndroidLogAdapter(BaseApplication baseApplication, AndroidLogAdapter androidLogAdapter) {
        baseApplication.androidLogAdapter = androidLogAdapter;
    }

    @InjectedFieldSignature("com.torsalor.mop.BaseApplication.apiService")
    public static void injectApiService(BaseApplication baseApplication, ApiService apiService) {
        baseApplication.apiService = apiService;
    }

    @InjectedFieldSignature("com.torsalor.mop.BaseApplication.firebaseRemoteConfig")
    public static void injectFirebaseRemoteConfig(BaseApplication baseApplication, FirebaseRemoteConfig firebaseRemoteConfig) {
        baseApplication.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    @InjectedFieldSignature("com.torsalor.mop.BaseApplication.imageLoader")
    public static void injectImageLoader(BaseApplication baseApplication, ImageLoader imageLoader) {
        baseApplication.imageLoader = imageLoader;
    }

    @Override
    public void injectMembers(BaseApplication baseApplication) {
        // Fields are set in this fixed order, image loader first and remote config last; if a
        // provider throws, the fields after it stay unset.
        injectImageLoader(baseApplication, this.imageLoaderProvider.get());
        injectAndroidLogAdapter(baseApplication, this.loggerProvider.get());
        injectApiService(baseApplication, this.apiServiceProvider.get());
        injectFirebaseRemoteConfig(baseApplication, this.remoteConfigProvider.get());
    }
}
