/*
 * Builds GetPushAgreeUseCase objects whose only dependency is an ApiConfig. The ApiConfig is taken
 * from the stored provider on every get() call and passed to newInstance for construction.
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
public final class GetPushAgreeUseCaseFactory implements Factory<GetPushAgreeUseCase> {
    /**
     * Held rather than resolved up front, so creating the factory does not require an ApiConfig to
     * exist yet.
     */
    private final Provider<ApiConfig> apiConfigProvider;

    private GetPushAgreeUseCaseFactory(Provider<ApiConfig> apiConfigProvider) {
        this.apiConfigProvider = apiConfigProvider;
    }

    public static GetPushAgreeUseCaseFactory create(Provider<ApiConfig> apiConfigProvider) {
        return new GetPushAgreeUseCaseFactory(apiConfigProvider);
    }

    public static GetPushAgreeUseCase newInstance(ApiConfig apiConfig) {
        return new GetPushAgreeUseCase(apiConfig);
    }

    @Override public GetPushAgreeUseCase get() {
        return newInstance(apiConfigProvider.get());
    }
}
