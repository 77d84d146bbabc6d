package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;

import l9.c_2;

import t9.a_2;

/**
 * Entry point for injecting members into OrderBottomSheetFragment.
 */
@InstallIn(c_2.class)
@a_2(topLevelClass = OrderBottomSheetFragment.class)
@v9.e_2
public interface OrderFragmentInjector {

    void inject(OrderBottomSheetFragment orderBottomSheetFragment);
}
