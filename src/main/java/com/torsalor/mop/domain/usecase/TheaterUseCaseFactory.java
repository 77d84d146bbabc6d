/*
 * Builds TheaterUseCase objects that depend on a BranchApi. The provider passed to create is read
 * on each get() call, and newInstance makes the constructor call directly.
 */
package com.torsalor.mop.domain.usecase;

import app.api.BranchApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TheaterUseCaseFactory implements Factory<TheaterUseCase> {
    /**
     * The factory's only state; no BranchApi is fetched until get() runs.
     */
    private final Provider<BranchApi> branchApiProvider;

    private TheaterUseCaseFactory(Provider<BranchApi> branchApiProvider) {
        this.branchApiProvider = branchApiProvider;
    }

    public static TheaterUseCaseFactory create(Provider<BranchApi> branchApiProvider) {
        return new TheaterUseCaseFactory(branchApiProvider);
    }

    public static TheaterUseCase newInstance(BranchApi branchApi) {
        return new TheaterUseCase(branchApi);
    }

    @Override
    public TheaterUseCase get() {
        return newInstance(branchApiProvider.get());
    }
}
