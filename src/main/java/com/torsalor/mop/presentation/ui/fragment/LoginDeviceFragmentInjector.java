/*
 * Hilt entry point in the fragment component through which ManageLoginDeviceHiltFragment injects a
 * ManageLoginDeviceFragment's members.
 */
package com.torsalor.mop.presentation.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point for injecting ManageLoginDeviceFragment members.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ManageLoginDeviceFragment.class)
@GeneratedEntryPoint
public interface LoginDeviceFragmentInjector {

    /**
     * Reached once per instance, through ManageLoginDeviceHiltFragment.inject on first attach.
     */
    void inject(ManageLoginDeviceFragment manageLoginDeviceFragment);
}
