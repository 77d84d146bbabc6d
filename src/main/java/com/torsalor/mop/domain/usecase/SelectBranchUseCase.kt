/*
 * Passes branch-list queries and favorite-theater add and delete requests straight to the main
 * API, with the caller building each parameter map.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.theaterList.SelectBranchListData
import javax.inject.Inject

/**
 * 매장 선택 관련 유스케이스
 */
class SelectBranchUseCase @Inject constructor(
    private val repository: MainApi) {

    /**
     * Return type is inferred from the API call.
     */
    suspend fun addFavoriteTheater(param: HashMap<String, Any>) = repository.addFavoriteTheater(param)

    suspend fun deleteFavoriteTheater(param: HashMap<String, Any>) = repository.deleteFavoriteTheater(param)

    suspend fun selectBranchList(params: HashMap<String, Any>): SelectBranchListData? {
        return repository.getTheaterList(params)
    }
}
