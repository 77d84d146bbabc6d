/*
 * Declares the one method that fills RnbComposeFragment's injected members; RnbComposeHiltFragment
 * casts its fragment component to this type and calls that method once during attach.
 */
package com.torsalor.mop.presentation.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point for injecting RnbComposeFragment members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RnbComposeFragment.class)
@GeneratedEntryPoint
public interface RnbComposeFragmentInjector {

    void inject(RnbComposeFragment rnbComposeFragment);
}
