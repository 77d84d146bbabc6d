/*
 * Feeds headerViewModel's ticket count states into the header badge collector.
 */
package com.torsalor.mop.presentation.ui.activity

internal suspend fun MainActivity.ticketCountObserver() {
    headerViewModel.ticketCountState.collect(TicketCountCollector(this))
}
