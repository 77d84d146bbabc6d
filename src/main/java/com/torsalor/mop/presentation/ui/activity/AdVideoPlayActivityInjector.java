/*
 * Installed in the activity component, which HiltBindingActivity casts to this interface in inject
 * so it can pass the activity in and fill its injected members.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting AdVideoPlayActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AdVideoPlayActivity.class)
@GeneratedEntryPoint
public interface AdVideoPlayActivityInjector {

    void inject(AdVideoPlayActivity adVideoPlayActivity);
}
