/*
 * HiltItemDetailActivityBase.inject() casts the activity component to this interface and calls its
 * one method; installing it in ActivityComponent makes the component implement it.
 */
package com.torsalor.mop.presentation.ui.activity.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting ItemDetailActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ItemDetailActivity.class)
@GeneratedEntryPoint
public interface ItemDetailActivityComponent {

    void inject(ItemDetailActivity itemDetailActivity);
}
