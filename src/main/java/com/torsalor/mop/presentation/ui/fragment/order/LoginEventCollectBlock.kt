package com.torsalor.mop.presentation.ui.fragment.order

import com.torsalor.mop.common.EventBus
import kotlinx.coroutines.CoroutineScope

class LoginEventCollectBlock(
    private val fragment: OptionBottomSheetFragment
) {
    /**
     * Suspends for as long as the bus flow stays active; cancelling the caller's scope stops
     * collection.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Filters and maps the bus events before handing them to the fragment's collector.
        EventBus.loginSuccessEvents
            .collect { fragment.handleLoginSuccess() }
    }
}
