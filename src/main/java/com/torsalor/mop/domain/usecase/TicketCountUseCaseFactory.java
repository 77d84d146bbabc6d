/*
 * Creates TicketCountUseCase objects from a MainApi pulled from the stored provider whenever get()
 * is invoked. newInstance builds one straight from a MainApi without going through a provider.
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
public final class TicketCountUseCaseFactory implements Factory<TicketCountUseCase> {
    private final Provider<MainApi> mainApiProvider;

    private TicketCountUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static TicketCountUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new TicketCountUseCaseFactory(mainApiProvider);
    }

    public static TicketCountUseCase newInstance(MainApi mainApi) {
        return new TicketCountUseCase(mainApi);
    }

    @Override
    public TicketCountUseCase get() {
        // Returns a new object every time, so repeated calls do not share one TicketCountUseCase.
        return newInstance(mainApiProvider.get());
    }
}
