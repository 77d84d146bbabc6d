/*
 * Produces CheckSessionUseCase objects backed by a LoginApi rather than the MainApi used by
 * several sibling factories. get() asks the provider for a LoginApi and hands it to newInstance,
 * which calls the constructor.
 */
package com.torsalor.mop.domain.usecase;

import app.api.LoginApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CheckSessionUseCaseFactory implements Factory<CheckSessionUseCase> {
    /**
     * Kept as a provider so the LoginApi is looked up on each get() call, not when the factory is
     * created.
     */
    private final Provider<LoginApi> loginApiProvider;

    private CheckSessionUseCaseFactory(Provider<LoginApi> loginApiProvider) {
        this.loginApiProvider = loginApiProvider;
    }

    public static CheckSessionUseCaseFactory create(Provider<LoginApi> loginApiProvider) {
        return new CheckSessionUseCaseFactory(loginApiProvider);
    }

    public static CheckSessionUseCase newInstance(LoginApi loginApi) {
        return new CheckSessionUseCase(loginApi);
    }

    @Override
    public CheckSessionUseCase get() {
        return newInstance(loginApiProvider.get());
    }
}
