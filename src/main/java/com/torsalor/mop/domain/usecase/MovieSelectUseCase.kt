/*
 * Fetches a filtered movie list and prefixes each movie's image path with the image server URL
 * from the same response.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.movieList.MovieData
import java.util.HashMap
import javax.inject.Inject

class MovieSelectUseCase @Inject constructor(private val repository : MainApi) {
    // 조건에 맞는 영화 목록을 가져오는 메서드
    suspend fun fetchMovieList(map : HashMap<String, Any?>) : List<MovieData>? {
        val data = repository.getMovieList(map)
        val baseUrl = data?.imgSvrUrl



        //imgSvrUrl 이랑 movie이미지 Path 합쳐주기!
        val playMovies: List<MovieData>? = data?.movieList?.map { movie ->
            movie.copy(
                movieImgPath = baseUrl + movie.movieImgPath
            )
        }

        // Returns null when the response or its list is null; the items are copies, and the
        // response objects are left unmodified.
        return playMovies
    }
}
