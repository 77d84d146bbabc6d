/*
 * Hilt entry point installed in the activity component, so that component can be cast to this type
 * to reach inject for GiftItemListActivity.
 */
package com.torsalor.mop.presentation.ui.activity.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting GiftItemListActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = GiftItemListActivity.class)
@GeneratedEntryPoint
public interface GiftItemListActivityComponent {

    /**
     * Fills GiftItemListActivity's injected fields and methods from the activity component's
     * bindings.
     */
    void inject(GiftItemListActivity giftItemListActivity);
}
