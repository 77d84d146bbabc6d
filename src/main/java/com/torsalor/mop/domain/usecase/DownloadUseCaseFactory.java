/*
 * Supplies DownloadUseCase objects, each constructed from a MainApi fetched from the stored
 * provider when get() is invoked. newInstance skips the provider and uses the MainApi it is given.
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
public final class DownloadUseCaseFactory implements Factory<DownloadUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private DownloadUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static DownloadUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new DownloadUseCaseFactory(mainApiProvider);
    }

    /**
     * Static, so callers can build a DownloadUseCase without any factory instance or provider at
     * all.
     */
    public static DownloadUseCase newInstance(MainApi mainApi) {
        return new DownloadUseCase(mainApi);
    }

    @Override
    public DownloadUseCase get() {
        return newInstance(mainApiProvider.get());
    }
}
