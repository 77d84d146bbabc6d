/*
 * Builds AccountSettingsUseCase objects by pulling a MainApi from the held provider on every get()
 * call and passing it to the constructor. newInstance does the same construction when the caller
 * already has a MainApi.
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
public final class AccountSettingsUseCaseFactory implements Factory<AccountSettingsUseCase> {
    /**
     * Nothing is fetched from this provider until get() runs, so creating the factory needs no
     * MainApi yet.
     */
    private final Provider<MainApi> mainApiProvider;

    private AccountSettingsUseCaseFactory(Provider<MainApi> mainApiProvider) {
        this.mainApiProvider = mainApiProvider;
    }

    public static AccountSettingsUseCaseFactory create(Provider<MainApi> mainApiProvider) {
        return new AccountSettingsUseCaseFactory(mainApiProvider);
    }

    public static AccountSettingsUseCase newInstance(MainApi mainApi) {
        return new AccountSettingsUseCase(mainApi);
    }

    @Override
    public AccountSettingsUseCase get() {
        return newInstance(mainApiProvider.get());
    }
}
