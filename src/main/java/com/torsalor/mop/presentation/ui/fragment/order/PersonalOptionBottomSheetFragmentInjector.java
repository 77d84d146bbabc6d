/*
 * Installed in FragmentComponent. The method takes an OptionBottomSheetFragment, whose injected
 * members are filled when a fragment component cast to this type calls it.
 */
package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OptionBottomSheetFragment.class)
@GeneratedEntryPoint
public interface PersonalOptionBottomSheetFragmentInjector {

    void inject(OptionBottomSheetFragment optionBottomSheetFragment);
}
