/*
 * Hilt entry point in the fragment component through which CaptureHiltFragment injects a
 * CaptureFragment's members.
 */
package com.torsalor.mop.presentation.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point for injecting CaptureFragment members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CaptureFragment.class)
@GeneratedEntryPoint
public interface CaptureFragmentInjector {

    /**
     * Called once per instance, from CaptureHiltFragment.inject.
     */
    void inject(CaptureFragment captureFragment);
}
