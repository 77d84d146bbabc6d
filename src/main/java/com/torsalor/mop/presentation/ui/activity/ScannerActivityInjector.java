/*
 * Because it is installed in ActivityComponent, the generated activity component implements it, so
 * a cast to this type injects a ScannerActivity's members.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting ScannerActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ScannerActivity.class)
@GeneratedEntryPoint
public interface ScannerActivityInjector {

    void inject(ScannerActivity scannerActivity);
}
