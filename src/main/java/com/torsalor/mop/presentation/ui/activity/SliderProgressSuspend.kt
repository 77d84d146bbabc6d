/*
 * Turns a pager position into a slider fraction and stores it in the shared state.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import kotlin.ranges.coerceIn

suspend fun SliderProgressSuspend(pagerState: PagerState, progressState: MutableState<Float>, progress: Float) {
    val pageSteps = pagerState.pageCount - 1
    // With three pages there are two steps, so progress 1f gives 0.5f. Results outside 0 to 1 are
    // clamped.
    val newProgress = (progress / pageSteps).coerceIn(0f, 1f)
    progressState.value = newProgress
}
