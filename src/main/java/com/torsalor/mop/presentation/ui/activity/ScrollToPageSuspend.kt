package com.torsalor.mop.presentation.ui.activity

import androidx.compose.foundation.pager.i1_2

suspend fun ScrollToPageSuspend(pagerState: i1_2, page: Int) {
    // When E() already equals page, this returns before u is called, so the current page is never
    // requested again.
    if (pagerState.E() == page) return
    pagerState.u(page)
}
