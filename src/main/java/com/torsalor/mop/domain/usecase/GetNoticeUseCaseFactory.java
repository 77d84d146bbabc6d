/*
 * Creates GetNoticeUseCase objects around a MainApi. The stored provider is consulted only when
 * get() runs, and newInstance performs the plain constructor call that get() relies on.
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
public final class GetNoticeUseCaseFactory implements Factory<GetNoticeUseCase> {
    /**
     * Set once by the private constructor, which is reachable only through create.
     */
    private final Provider<MainApi> mainApiProvider;

    private GetNoticeUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static GetNoticeUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new GetNoticeUseCaseFactory(mainApiProvider);
    }

    public static GetNoticeUseCase newInstance(MainApi mainApi) {
        return new GetNoticeUseCase(mainApi);
    }

    @Override
    public GetNoticeUseCase get() {
        // Yields a new object per call.
        return newInstance(mainApiProvider.get());
    }
}
