/*
 * Creates ReservationUseCase objects whose single dependency is a MainApi. The provider is held by
 * the factory and queried inside get(), which forwards the result to newInstance.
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
public final class ReservationUseCaseFactory implements Factory<ReservationUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private ReservationUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static ReservationUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new ReservationUseCaseFactory(mainApiProvider);
    }

    public static ReservationUseCase newInstance(MainApi mainApi) {
        return new ReservationUseCase(mainApi);
    }

    @Override
    public ReservationUseCase get() {
        // No instance is cached, so every call constructs a fresh ReservationUseCase.
        return newInstance(mainApiProvider.get());
    }
}
