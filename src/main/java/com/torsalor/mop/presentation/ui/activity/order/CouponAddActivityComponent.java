/*
 * Hilt entry point installed in the activity component; HiltCouponAddActivityBase.inject() casts
 * the component to this type and calls inject once per activity.
 */
package com.torsalor.mop.presentation.ui.activity.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting CouponAddActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CouponAddActivity.class)
@GeneratedEntryPoint
public interface CouponAddActivityComponent {

    /**
     * Fills CouponAddActivity's injected fields and methods from the activity component's
     * bindings.
     */
    void inject(CouponAddActivity couponAddActivity);
}
