package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.ReservationData
import javax.inject.Inject

/**
 * 예약 관련 유스케이스
 */
class ReservationUseCase @Inject constructor(
    private val repository: MainApi) {

    /**
     * 예약 목록 조회
     */
    suspend fun getReservationList(): ArrayList<ReservationData>? = repository.getReservations()
}
