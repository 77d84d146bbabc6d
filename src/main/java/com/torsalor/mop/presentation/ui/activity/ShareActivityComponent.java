/*
 * Installed in ActivityComponent, so HiltShareActivityBase can cast its generated component to
 * this interface and inject the ShareActivity being created.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting ShareActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ShareActivity.class)
@GeneratedEntryPoint
public interface ShareActivityComponent {

    void inject(ShareActivity shareActivity);
}
