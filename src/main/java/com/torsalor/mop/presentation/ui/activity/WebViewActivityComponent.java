/*
 * Hilt entry point installed in the activity component, so that component can be cast to this type
 * to reach inject for WebViewActivity.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting WebViewActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WebViewActivity.class)
@GeneratedEntryPoint
public interface WebViewActivityComponent {

    /**
     * Fills WebViewActivity's injected fields and methods from the activity component's bindings.
     */
    void inject(WebViewActivity webViewActivity);
}
