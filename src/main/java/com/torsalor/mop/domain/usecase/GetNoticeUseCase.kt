/*
 * Fetches the current notice through MainApi and returns it unchanged, null included.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.NoticeModel
import javax.inject.Inject

class GetNoticeUseCase @Inject constructor(
    private val repository: MainApi,
) {

    suspend fun getNotice(): NoticeModel? {
        return repository.getNotice()
    }
}
