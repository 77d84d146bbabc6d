/*
 * Creates CouponUseCase objects that depend on an ItemApi. The provider given to create is stored
 * and only queried inside get(), which then delegates the actual construction to newInstance.
 */
package com.torsalor.mop.domain.usecase;

import app.api.ItemApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CouponUseCaseFactory implements Factory<CouponUseCase> {

    private final Provider<ItemApi> itemApiProvider;
    private CouponUseCaseFactory(Provider<ItemApi> itemApiProvider) {
        this.itemApiProvider = itemApiProvider;
    }

    public static CouponUseCaseFactory create(Provider<ItemApi> itemApiProvider) {
        return new CouponUseCaseFactory(itemApiProvider);
    }

    public static CouponUseCase newInstance(ItemApi itemApi) {
        return new CouponUseCase(itemApi);
    }

    @Override
    public CouponUseCase get() {
        // Each call returns a new CouponUseCase around whatever ItemApi the provider yields at
        // that time.
        return newInstance(itemApiProvider.get());
    }
}
