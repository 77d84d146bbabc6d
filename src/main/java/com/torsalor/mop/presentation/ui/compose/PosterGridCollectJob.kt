/*
 * Collects the view model's result flow into a PosterGridStateCollector, which mirrors each
 * successful movie list into the given snapshot list.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.torsalor.mop.data.model.movieList.MovieData
import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel

internal suspend fun PosterGridCollectJob(
    viewModel: MovieSelectViewModel,
    list: SnapshotStateList<MovieData>,
) {
    viewModel.result.collect(PosterGridStateCollector(list))
}
