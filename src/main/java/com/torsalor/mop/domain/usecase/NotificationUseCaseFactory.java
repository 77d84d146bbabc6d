/*
 * Produces NotificationUseCase objects from a MainApi. create stores the provider, and each get()
 * resolves it and passes the result to newInstance, which calls the constructor.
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
public final class NotificationUseCaseFactory implements Factory<NotificationUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private NotificationUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static NotificationUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new NotificationUseCaseFactory(mainApiProvider);
    }

    public static NotificationUseCase newInstance(MainApi mainApi) {
        return new NotificationUseCase(mainApi);
    }

    @Override
    public NotificationUseCase get() {
        // Repeated calls give separate objects; whether they share one MainApi depends on what the
        // provider returns.
        return newInstance(mainApiProvider.get());
    }
}
