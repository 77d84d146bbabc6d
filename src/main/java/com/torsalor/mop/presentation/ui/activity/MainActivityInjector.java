/*
 * Because it is installed in ActivityComponent, the generated activity component implements this
 * interface, so casting that component to it lets a MainActivity's members be injected.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting MainActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivityInjector {

    void inject(MainActivity mainActivity);
}
