package com.torsalor.mop.presentation.ui.activity

import androidx.compose.foundation.pager.i1_2
import androidx.compose.runtime.j3_2

import kotlin.ranges.coerceIn

suspend fun SliderProgressSuspend(pagerState: i1_2, progressState: j3_2, progress: Float) {
    // With V() of 3, pageSteps is 2, so a progress of 1f maps to 0.5f.
    val pageSteps = pagerState.V() - 1
    // coerceIn keeps the value inside 0f..1f whatever progress is passed.
    val newProgress = (progress / pageSteps).coerceIn(0f, 1f)
    progressState.scrollIndicatorTo(newProgress)
}
