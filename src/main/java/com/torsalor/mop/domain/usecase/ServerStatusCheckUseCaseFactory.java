/*
 * Produces ServerStatusCheckUseCase objects backed by a MainApi. create stores the given provider
 * without calling it; get() then resolves the provider and passes the MainApi to newInstance,
 * which can also be used on its own.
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
public final class ServerStatusCheckUseCaseFactory implements Factory<ServerStatusCheckUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private ServerStatusCheckUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static ServerStatusCheckUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new ServerStatusCheckUseCaseFactory(mainApiProvider);
    }

    public static ServerStatusCheckUseCase newInstance(MainApi mainApi) {
        return new ServerStatusCheckUseCase(mainApi);
    }

    @Override
    public ServerStatusCheckUseCase get() {
        // Each call builds a new object, so state held by one returned instance is not seen by the
        // next.
        return newInstance(mainApiProvider.get());
    }
}
