/*
 * Shows the bottom sheet when the collected movie-list state is a success, while error and loading
 * states leave the sheet as it is.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.material3.SheetState

import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.movieList.MovieData

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BottomSheetStateCollector(
    private val sheetState: SheetState,
) : FlowCollector<UiState<List<MovieData>>> {
    override suspend fun emit(value: UiState<List<MovieData>>) {
        emitMovieListState(value)
    }

    suspend fun emitMovieListState(movieListState: UiState<List<MovieData>>) {
        when (val state = movieListState) {
            is UiState.Success -> {
                // Waits 100 ms, and show() suspends too, so the next state is handled only after
                // the sheet has been shown.
                delay(100)
                sheetState.show()
            }

            is UiState.Error, UiState.Loading -> return
        }
    }
}
