/*
 * Hilt entry point in the fragment component that HiltGenericFragmentAlt uses to inject a
 * HomePageViewFragment.
 */
package com.torsalor.mop.presentation.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomePageViewFragment.class)
@GeneratedEntryPoint
public interface HomePageViewFragmentInjector {

    /**
     * Called at most once per instance.
     */
    void inject(HomePageViewFragment homePageViewFragment);
}
