package com.torsalor.mop.presentation.ui.activity

import com.torsalor.mop.common.EventBus
import com.torsalor.mop.data.model.FuncType
import kotlinx.coroutines.delay

internal class DelayedReloadRunner(
    private val activity: MainActivity,
) {
    suspend fun run() {
        // Waits 300 ms, then refreshes the ticket count and posts both reload events in this order.
        delay(300)
        activity.headerViewModel.getTicketCount()
        EventBus.post(FuncType("webViewAllReload"))
        EventBus.post(FuncType("rnbRefresh"))
    }
}
