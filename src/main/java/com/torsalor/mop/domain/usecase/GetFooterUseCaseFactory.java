/*
 * Produces GetFooterUseCase objects that take an ApiConfig, not an API client, as their only
 * dependency. create stores the ApiConfig provider, and get() resolves it each time before calling
 * newInstance.
 */
package com.torsalor.mop.domain.usecase;

import app.api.ApiConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetFooterUseCaseFactory implements Factory<GetFooterUseCase> {
    private final Provider<ApiConfig> apiConfigProvider;

    private GetFooterUseCaseFactory(Provider<ApiConfig> apiConfigProvider) {
        this.apiConfigProvider = apiConfigProvider;
    }

    public static GetFooterUseCaseFactory create(Provider<ApiConfig> apiConfigProvider) {
        return new GetFooterUseCaseFactory(apiConfigProvider);
    }

    public static GetFooterUseCase newInstance(ApiConfig apiConfig) {
        return new GetFooterUseCase(apiConfig);
    }

    @Override
    public GetFooterUseCase get() {
        // The provider is read on every call, so each returned GetFooterUseCase holds the
        // ApiConfig the provider returns at that call.
        return newInstance(apiConfigProvider.get());
    }
}
