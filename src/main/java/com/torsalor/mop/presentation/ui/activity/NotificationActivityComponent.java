/*
 * Since it is installed in ActivityComponent, the generated activity component implements this
 * interface and can inject a NotificationActivity through its single method.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting NotificationActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NotificationActivity.class)
@GeneratedEntryPoint
public interface NotificationActivityComponent {

    void inject(NotificationActivity notificationActivity);
}
