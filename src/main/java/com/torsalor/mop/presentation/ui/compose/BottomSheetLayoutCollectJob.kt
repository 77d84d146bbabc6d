package com.torsalor.mop.presentation.ui.compose

import androidx.compose.material.hb_2

import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel

internal suspend fun BottomSheetLayoutCollectJob(
    viewModel: MovieSelectViewModel,
    sheetState: hb_2,
) {
    // Suspends for as long as result keeps emitting, so cancel the calling coroutine to stop it.
    viewModel.result.collect(BottomSheetStateCollector(sheetState))
}
