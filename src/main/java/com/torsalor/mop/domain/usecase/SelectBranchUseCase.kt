package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.theaterList.SelectBranchListData
import javax.inject.Inject

/**
 * 매장 선택 관련 유스케이스
 */
class SelectBranchUseCase @Inject constructor(
    private val repository: MainApi) {

    suspend fun fetchBranchDetail(param: HashMap<String, Any>) = repository.saveSettings(param)

    suspend fun fetchBranchOrder(param: HashMap<String, Any>) = repository.savePushSettings(param)

    suspend fun selectBranchList(params: HashMap<String, Any>): SelectBranchListData? {
        // Returns null when the repository gives no list, so callers must handle a missing result.
        return repository.getTheaterList(params)
    }
}
