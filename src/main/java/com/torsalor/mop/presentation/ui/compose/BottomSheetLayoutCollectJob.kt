/*
 * Collects the view model's result flow into a BottomSheetStateCollector, which raises the sheet
 * on success states.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.material3.SheetState

import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel

internal suspend fun BottomSheetLayoutCollectJob(
    viewModel: MovieSelectViewModel,
    sheetState: SheetState,
) {
    viewModel.result.collect(BottomSheetStateCollector(sheetState))
}
