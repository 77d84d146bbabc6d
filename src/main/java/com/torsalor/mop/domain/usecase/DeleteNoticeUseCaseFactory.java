/*
 * Builds DeleteNoticeUseCase objects around a MainApi. The factory holds only the provider passed
 * to create; get() resolves that provider and delegates to newInstance, which can also be called
 * directly when a MainApi is already at hand.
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
public final class DeleteNoticeUseCaseFactory implements Factory<DeleteNoticeUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private DeleteNoticeUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static DeleteNoticeUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new DeleteNoticeUseCaseFactory(mainApiProvider);
    }

    public static DeleteNoticeUseCase newInstance(MainApi mainApi) {
        return new DeleteNoticeUseCase(mainApi);
    }

    @Override
    public DeleteNoticeUseCase get() {
        // Returns a distinct object per call, with no reuse between calls.
        return newInstance(mainApiProvider.get());
    }
}
