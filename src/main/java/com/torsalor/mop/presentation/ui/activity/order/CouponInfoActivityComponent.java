/*
 * Hilt entry point installed in the activity component; HiltCouponInfoActivityBase.inject() casts
 * the component to this type and calls inject once per activity.
 */
package com.torsalor.mop.presentation.ui.activity.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting CouponInfoActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CouponInfoActivity.class)
@GeneratedEntryPoint
public interface CouponInfoActivityComponent {

    /**
     * Fills CouponInfoActivity's injected fields and methods from the activity component's
     * bindings.
     */
    void inject(CouponInfoActivity couponInfoActivity);
}
