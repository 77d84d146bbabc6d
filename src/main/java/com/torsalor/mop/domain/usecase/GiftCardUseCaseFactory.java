/*
 * Supplies GiftCardUseCase objects built from a MainApi taken from the stored provider when get()
 * is called. newInstance builds one directly from a supplied MainApi.
 */
package com.torsalor.mop.domain.usecase;

import app.api.MainApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class GiftCardUseCaseFactory implements Factory<GiftCardUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private GiftCardUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static GiftCardUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new GiftCardUseCaseFactory(mainApiProvider);
    }

    public static GiftCardUseCase newInstance(MainApi mainApi) {
        return new GiftCardUseCase(mainApi);
    }

    @Override
    public GiftCardUseCase get() {
        return newInstance(mainApiProvider.get());
    }
}
