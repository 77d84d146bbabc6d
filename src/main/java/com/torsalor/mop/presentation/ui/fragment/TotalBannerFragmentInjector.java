/*
 * Installed in FragmentComponent, so a fragment's component can be cast to this type, and its
 * inject call fills a TotalBannerFragment's members.
 */
package com.torsalor.mop.presentation.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TotalBannerFragment.class)
@GeneratedEntryPoint
public interface TotalBannerFragmentInjector {

    void inject(TotalBannerFragment totalBannerFragment);
}
