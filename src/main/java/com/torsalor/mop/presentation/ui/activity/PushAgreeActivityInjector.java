/*
 * Installed in ActivityComponent, so the generated activity component implements it, and casting
 * that component to this type injects a PushAgreeActivity's members.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting PushAgreeActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PushAgreeActivity.class)
@GeneratedEntryPoint
public interface PushAgreeActivityInjector {

    void inject(PushAgreeActivity pushAgreeActivity);
}
