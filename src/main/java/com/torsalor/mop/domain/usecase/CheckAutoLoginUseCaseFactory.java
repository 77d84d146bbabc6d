/*
 * Builds CheckAutoLoginUseCase objects from two dependencies, a CheckSessionUseCase and an
 * AutoLoginUseCase, each taken from its own provider when get() is called. create only stores the
 * providers, so no dependency is resolved before the first get().
 */
package com.torsalor.mop.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CheckAutoLoginUseCaseFactory implements Factory<CheckAutoLoginUseCase> {
    private final Provider<CheckSessionUseCase> firstProvider;
    private final Provider<AutoLoginUseCase> secondProvider;

    private CheckAutoLoginUseCaseFactory(Provider<CheckSessionUseCase> firstProvider, Provider<AutoLoginUseCase> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static CheckAutoLoginUseCaseFactory create(Provider<CheckSessionUseCase> firstProvider, Provider<AutoLoginUseCase> secondProvider) {
        return new CheckAutoLoginUseCaseFactory(firstProvider, secondProvider);
    }

    public static CheckAutoLoginUseCase newInstance(CheckSessionUseCase input, AutoLoginUseCase loginUseCase) {
        return new CheckAutoLoginUseCase(input, loginUseCase);
    }

    /**
     * Queries firstProvider before secondProvider on each call and returns a fresh object every
     * time; nothing is cached here.
     */
    @Override public CheckAutoLoginUseCase get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
