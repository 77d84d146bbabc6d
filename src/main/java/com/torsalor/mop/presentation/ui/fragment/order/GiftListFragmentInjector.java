/*
 * Its only method accepts a GiftItemListFragment. Because the interface is installed in
 * FragmentComponent, a fragment component cast to it can fill that fragment's injected members.
 */
package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point for injecting members into GiftItemListFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GiftItemListFragment.class)
@GeneratedEntryPoint
public interface GiftListFragmentInjector {

    void inject(GiftItemListFragment giftItemListFragment);
}
