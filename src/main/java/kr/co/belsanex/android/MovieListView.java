/*
 * Callbacks a movie list screen implements so that the code driving it can toggle loading, show
 * movies or a movie's detail, report errors and retry.
 */
package kr.co.belsanex.android;

import java.util.List;

import kr.co.belsanex.android.torsalor.model.MovieInfo;

import org.jetbrains.annotations.NotNull;

public interface MovieListView {
    void hideLoading();

    void showLoading();

    void showMovies(@NotNull List<MovieInfo> movieInfos);

    void showMovieDetail(@NotNull MovieInfo movieInfo);

    void showError();

    void onRetry();
}
