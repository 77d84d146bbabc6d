/*
 * Supplies SelectBranchUseCase objects, each built from a MainApi rather than the BranchApi used
 * by TheaterUseCaseFactory. get() resolves the stored provider and delegates construction to
 * newInstance.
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
public final class SelectBranchUseCaseFactory implements Factory<SelectBranchUseCase> {
    /**
     * Final and set only through create, so one factory always reads the same provider.
     */
    private final Provider<MainApi> mainApiProvider;

    private SelectBranchUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static SelectBranchUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new SelectBranchUseCaseFactory(mainApiProvider);
    }

    public static SelectBranchUseCase newInstance(MainApi mainApi) {
        return new SelectBranchUseCase(mainApi);
    }

    @Override
    public SelectBranchUseCase get() {
        return newInstance(mainApiProvider.get());
    }
}
