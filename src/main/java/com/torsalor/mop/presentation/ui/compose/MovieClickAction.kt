/*
 * Wraps a movie as a no-argument click callback that passes its movieNo to onMovieClick, doing
 * nothing when movieNo is null.
 */
package com.torsalor.mop.presentation.ui.compose

import com.torsalor.mop.data.model.movieList.MovieData

internal class MovieClickAction(
    private val onMovieClick: (String) -> Unit,
    private val movie: MovieData,
) : () -> Unit {
    fun invokeWithMovieNo() {
        movie.movieNo?.let { onMovieClick(it) }
    }

    override fun invoke() {
        invokeWithMovieNo()
    }
}
