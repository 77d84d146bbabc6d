package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;

import l9.c_2;

import t9.a_2;

/**
 * Entry point used to inject members into OrderAltBottomSheetFragment.
 */
@InstallIn(c_2.class)
@a_2(topLevelClass = OrderAltBottomSheetFragment.class)
@v9.e_2
public interface OrderFragmentInjectorFive {

    void inject(OrderAltBottomSheetFragment orderAltBottomSheetFragment);
}
