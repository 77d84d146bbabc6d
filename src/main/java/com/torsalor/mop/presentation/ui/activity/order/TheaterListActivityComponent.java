/*
 * HiltTheaterListActivityBase.inject() casts the activity component to this interface and calls
 * its one method; installing it in ActivityComponent makes the component implement it.
 */
package com.torsalor.mop.presentation.ui.activity.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting TheaterListActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = TheaterListActivity.class)
@GeneratedEntryPoint
public interface TheaterListActivityComponent {

    void inject(TheaterListActivity theaterListActivity);
}
