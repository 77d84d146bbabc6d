/*
 * The fragment component implements this interface because it is installed in FragmentComponent.
 * Casting that component and calling inject fills the members of a
 * LocationPermissionDialogFragment.
 */
package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point used to inject members into LocationPermissionDialogFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LocationPermissionDialogFragment.class)
@GeneratedEntryPoint
public interface LocationPermissionDialogFragmentInjector {

    void inject(LocationPermissionDialogFragment locationPermissionDialogFragment);
}
