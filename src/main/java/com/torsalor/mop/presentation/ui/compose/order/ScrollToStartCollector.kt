package com.torsalor.mop.presentation.ui.compose.order

import androidx.compose.foundation.lazy.grid.LazyGridState

import kotlinx.coroutines.flow.FlowCollector

/** 값이 true이거나 force가 켜져 있으면 그리드를 첫 아이템으로 스크롤 */
internal class ScrollToStartCollector(
    private val force: Boolean,
    private val state: LazyGridState
) : FlowCollector<Boolean> {
    /**
     * Setting force scrolls on every emission, even false ones; otherwise only a true value
     * scrolls to index 0.
     */
    override suspend fun emit(value: Boolean) {
        if (value || force) {
            state.scrollToItem(0)
        }
    }
}
