/*
 * Installed in FragmentComponent. Its one method takes a DeliveryAppDialogFragment, so a component
 * cast to this type can fill that dialog fragment's injected members.
 */
package com.torsalor.mop.presentation.ui.fragment.order;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point for injecting members into DeliveryAppDialogFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeliveryAppDialogFragment.class)
@GeneratedEntryPoint
public interface DeliveryBottomSheetFragmentInjector {

    void inject(DeliveryAppDialogFragment deliveryAppDialogFragment);
}
