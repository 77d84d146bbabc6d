/*
 * Installed in FragmentComponent, this lets a fragment's component be cast here so that inject can
 * supply an OrderMainFragment's dependencies.
 */
package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OrderMainFragment.class)
@GeneratedEntryPoint
public interface OrderMainFragmentInjector {

    void inject(OrderMainFragment orderMainFragment);
}
