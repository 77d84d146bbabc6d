package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;

import l9.c_2;

import t9.a_2;

/**
 * Entry point for injecting OrderMainFragment members.
 */
@InstallIn(c_2.class)
@a_2(topLevelClass = OrderMainFragment.class)
@v9.e_2
public interface OrderFragmentInjectorFour {

    void inject(OrderMainFragment orderMainFragment);
}
