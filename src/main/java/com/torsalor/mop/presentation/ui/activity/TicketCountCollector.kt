/*
 * Applies each successful ticket count state to the activity's header badges. Other states leave
 * the header unchanged.
 */
package com.torsalor.mop.presentation.ui.activity

import android.view.View
import app.types.YesNo
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.TicketCountData

internal class TicketCountCollector(
    private val activity: MainActivity
) : kotlinx.coroutines.flow.FlowCollector<UiState<TicketCountData>> {

    override suspend fun emit(value: UiState<TicketCountData>) {
        updateTicketBadge(value)
    }

    private suspend fun updateTicketBadge(value: UiState<TicketCountData>) {
        if (value is UiState.Success) {
            value.item.let {
                // The notice badge depends only on noticeAt, independent of the count.
                activity.headerBinding.rnbBadge.visibility =
                    if (it.noticeAt == YesNo.YES.value) View.VISIBLE else View.GONE
                activity.headerBinding.ticketBadge.text = "${it.totCnt}"
                // The count text is always set, even to "0", but its background shows only when
                // totCnt is above zero.
                activity.headerBinding.ticketBadgeBackground.visibility = if (it.totCnt > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
