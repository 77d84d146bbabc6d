/*
 * Replaces the contents of a Compose snapshot list with each successful movie list, while error
 * and loading states keep the last list shown.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.movieList.MovieData

import kotlinx.coroutines.flow.FlowCollector

internal class PosterGridStateCollector(
    private val list: SnapshotStateList<MovieData>,
) : FlowCollector<UiState<List<MovieData>>> {
    override suspend fun emit(value: UiState<List<MovieData>>) {
        emitMovieListState(value)
    }

    suspend fun emitMovieListState(movieListState: UiState<List<MovieData>>) {
        when (val state = movieListState) {
            is UiState.Success -> {
                // Clear then addAll replaces rather than appends, so 3 old movies followed by a
                // 2-movie success leave just those 2.
                list.clear()
                list.addAll(state.item)
            }

            is UiState.Error, UiState.Loading -> return
        }
    }
}
