/*
 * Deletes one notification by its number and reports whether the server counted any updated row.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import javax.inject.Inject

/**
 * 알림 삭제 관련 유스케이스
 */
class DeleteNoticeUseCase @Inject constructor(
    private val repository: MainApi
) {
    suspend operator fun invoke(notiboxNo: String): Boolean {
        val paramMap = hashMapOf<String, Any>(
            "notiboxNo" to notiboxNo
        )
        val response = repository.deleteNotice(paramMap);
        val updateCount = response?.get("updateCount")

        // A missing updateCount, or one that cannot be read as an int, becomes 0 and gives false;
        // an updateCount of 1 gives true.
        return runCatching {
            updateCount?.asInt ?: 0
        }.getOrDefault(0) > 0
    }
}
