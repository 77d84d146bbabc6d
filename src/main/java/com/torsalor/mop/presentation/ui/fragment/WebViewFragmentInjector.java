/*
 * Because it is installed in FragmentComponent, a fragment's component can be cast to this type,
 * and calling inject then supplies the WebViewFragment's dependencies.
 */
package com.torsalor.mop.presentation.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point for injecting WebViewFragment members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WebViewFragment.class)
@GeneratedEntryPoint
public interface WebViewFragmentInjector {

    void inject(WebViewFragment webViewFragment);
}
