package com.torsalor.mop.presentation.ui.fragment;

import dagger.hilt.InstallIn;

import l9.c_2;

/**
 * Entry point for injecting HomePageViewFragment members.
 */
@InstallIn(c_2.class)
@t9.a_2(topLevelClass = HomePageViewFragment.class)
@v9.e_2
public interface FragmentInjector {

    void inject(HomePageViewFragment homePageViewFragment);
}
