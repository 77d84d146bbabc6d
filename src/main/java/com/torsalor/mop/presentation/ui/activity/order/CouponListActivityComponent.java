/*
 * Hilt entry point installed in the activity component; HiltCouponListActivityBase.inject() casts
 * the component to this type and calls inject once per activity.
 */
package com.torsalor.mop.presentation.ui.activity.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting CouponListActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CouponListActivity.class)
@GeneratedEntryPoint
public interface CouponListActivityComponent {

    /**
     * Fills CouponListActivity's injected fields and methods from the activity component's
     * bindings.
     */
    void inject(CouponListActivity couponListActivity);
}
