/*
 * Presenter linking a MovieListView to MovieListInteractor. load() shows loading and asks the
 * interactor for movies; either callback hides loading, then shows the list or an error. unload()
 * cancels the request and detaches the view, so its null-safe view calls do nothing afterwards.
 */
package kr.co.belsanex.android

import android.content.Context
import kr.co.belsanex.android.torsalor.model.MovieInfo

class MovieListController(val context: Context) {

    private val interactor = MovieListInteractor(context)

    var view: MovieListView? = null

    fun load() {
        // Shows the progress bar while the request runs.
        view?.showLoading()

        interactor.loadMovies({ movies -> onMoviesLoaded(movies) },
                                      { errorCode -> onLoadError(errorCode) })
    }

    fun selectMovie(movie: MovieInfo) {
        view?.showMovieDetail(movie)
    }

    fun unload() {
        interactor.cancel()
        view = null
    }

    private fun onMoviesLoaded(movies: List<MovieInfo>) {
        view?.hideLoading()
        view?.showMovies(movies)
    }

    private fun onLoadError(errorCode: Int) {
        view?.hideLoading()
        view?.showError()
    }
}
