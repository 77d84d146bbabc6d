/*
 * Builds PushSettingUseCase objects wired to a MainApi that is fetched from the stored provider
 * each time get() runs. newInstance is available for construction from an existing MainApi.
 */
package com.torsalor.mop.domain.usecase;

import app.api.MainApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PushSettingUseCaseFactory implements Factory<PushSettingUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private PushSettingUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static PushSettingUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        // Performs no lookup; the provider is first used on the first get() call.
        return new PushSettingUseCaseFactory(mainApiProvider);
    }

    public static PushSettingUseCase newInstance(MainApi mainApi) {
        return new PushSettingUseCase(mainApi);
    }

    @Override
    public PushSettingUseCase get() {
        return newInstance(mainApiProvider.get());
    }
}
