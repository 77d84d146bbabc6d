/*
 * Installed in ActivityComponent, so the generated activity component implements it, and a cast of
 * that component to this type injects a NewBasketActivity's members.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting NewBasketActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NewBasketActivity.class)
@GeneratedEntryPoint
public interface NewBasketActivityInjector {

    void inject(NewBasketActivity newBasketActivity);
}
