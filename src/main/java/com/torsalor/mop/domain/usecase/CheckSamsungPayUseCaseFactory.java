/*
 * Supplies CheckSamsungPayUseCase objects, each wired to a MainApi taken from the stored provider
 * at the moment get() runs. create wraps a provider, and newInstance builds directly from a given
 * MainApi.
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
public final class CheckSamsungPayUseCaseFactory implements Factory<CheckSamsungPayUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private CheckSamsungPayUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static CheckSamsungPayUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new CheckSamsungPayUseCaseFactory(mainApiProvider);
    }

    public static CheckSamsungPayUseCase newInstance(MainApi mainApi) {
        return new CheckSamsungPayUseCase(mainApi);
    }

    @Override
    public CheckSamsungPayUseCase get() {
        // There is no caching: two calls ask the provider twice and yield two distinct use-case
        // objects.
        return newInstance(mainApiProvider.get());
    }
}
