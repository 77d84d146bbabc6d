package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;

import l9.c_2;

import t9.a_2;

/**
 * Entry point for injecting members into OptionBottomSheetFragment.
 */
@InstallIn(c_2.class)
@a_2(topLevelClass = OptionBottomSheetFragment.class)
@v9.e_2
public interface OrderFragmentInjectorThree {

    void inject(OptionBottomSheetFragment optionBottomSheetFragment);
}
