/*
 * Installed in ActivityComponent, so HiltTicketBookActivityBase can cast its generated component
 * to this interface and inject the TicketBookActivity being created.
 */
package com.torsalor.mop.presentation.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting TicketBookActivity members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = TicketBookActivity.class)
@GeneratedEntryPoint
public interface TicketBookActivityComponent {

    void inject(TicketBookActivity ticketBookActivity);
}
