package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.TicketCountData
import javax.inject.Inject

/**
 * 영화예매 관련 유스케이스
 */
class TicketCountUseCase @Inject constructor(
    private val repository: MainApi) {

    /**
     * 예매현황 조회
     */
    suspend fun getTicketCount(): TicketCountData? = repository.getTicketCount()
}
