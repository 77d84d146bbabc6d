/*
 * Loads a movie list for one fixed set of request parameters and exposes it as a state flow. The
 * UI collects result, which starts at Loading, and calls initTheaterList to start or repeat the
 * fetch.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.movieList.MovieData
import com.torsalor.mop.domain.usecase.MovieSelectUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MovieSelectViewModel @Inject constructor(
    context: Application,
    private val movieSelectUseCase: MovieSelectUseCase
) : BaseViewModel(context) {

    /**
     * A state flow keeps its latest value, so a collector that arrives late still sees Loading or
     * the last list.
     */
    private val mutableResult = MutableStateFlow<UiState<List<MovieData>>>(UiState.Loading)
    val result = mutableResult.asStateFlow()

    fun initTheaterList() {
        viewModelScope.launch() {
            // Each call first emits Loading again, so a repeated request resets the screen before
            // the new list arrives.
            mutableResult.emit(UiState.Loading)
            var params: HashMap<String, Any?> = hashMapOf()
            params["menuId"] = "M-RE-TH-02"
            params["sortMthd"] = "3"
            params["flag"] = "BRANCH"
            params["brchNo1"] = "1572"
            params["sellChnlCd"] = "MOBILEWEB"

            val response: List<MovieData>? = movieSelectUseCase.fetchMovieList(params)
            // A null response emits nothing, so result stays at Loading and no error state is ever
            // shown.
            response?.let {
                mutableResult.emit(UiState.Success(it))
            }
        }
    }
}
