/*
 * Installed in FragmentComponent, so the component built for a fragment implements this interface,
 * and its inject call fills a VoteMovieResultFragment's injected fields and methods.
 */
package com.torsalor.mop.presentation.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point for injecting VoteMovieResultFragment members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VoteMovieResultFragment.class)
@GeneratedEntryPoint
public interface VoteMovieResultFragmentInjector {

    void inject(VoteMovieResultFragment voteMovieResultFragment);
}
