/*
 * Scrolls the pager to a page without animation, skipping the call when that page is already
 * current.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageSuspend(pagerState: PagerState, page: Int) {
    if (pagerState.currentPage == page) return
    pagerState.scrollToPage(page)
}
