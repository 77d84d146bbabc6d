/*
 * Installed in ActivityComponent, so the generated activity component implements it, and a cast of
 * that component to this type injects a SettingsActivity's members.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting SettingsActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SettingsActivity.class)
@GeneratedEntryPoint
public interface SettingsActivityInjector {

    void inject(SettingsActivity settingsActivity);
}
