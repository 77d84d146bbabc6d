/*
 * Installed in ActivityComponent, so the generated activity component implements this interface,
 * and casting the component to it lets a ReservationListComposeActivity's members be injected.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting ReservationListComposeActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ReservationListComposeActivity.class)
@GeneratedEntryPoint
public interface ReservationListComposeActivityComponent {

    void inject(ReservationListComposeActivity reservationListComposeActivity);
}
