/*
 * Fetches theater data from the branch API by branch number, as a default for a location, or as a
 * nearby list, unwrapping each response's result.
 */
package com.torsalor.mop.domain.usecase

import app.api.BranchApi
import com.torsalor.mop.data.model.order.BrchInfoData
import javax.inject.Inject

/**
 * 오더서비스 극장 관련 유스케이스
 */
class TheaterUseCase @Inject constructor(
    private val orderTheaterRepository: BranchApi) {

    /**
     * 극장 정보 조회
     */
    suspend fun theaterDetail(brchNo: String, brchLat: String?, brchLon: String?): BrchInfoData? {
        // Coordinates may be null and are forwarded unchanged alongside the branch number.
        val request = orderTheaterRepository.getBranchDetail(brchNo, brchLat, brchLon)

        return request?.result as BrchInfoData?
    }

    /**
     * 기본 극장정보 조회
     */
    suspend fun defaultTheaterDetail(brchLat: String?, brchLon: String?): BrchInfoData? {
        val request = orderTheaterRepository.getDefaultBranch(brchLat, brchLon)

        return request?.result as BrchInfoData?
    }

    /**
     * 가까운 극장 목록 조회
     */
    suspend fun theaterList(brchLat: String?, brchLon: String?): ArrayList<BrchInfoData>? {
        // A null response yields null rather than an empty list.
        val request = orderTheaterRepository.getBranchList(brchLat, brchLon)

        return request?.result as ArrayList<BrchInfoData>?
    }
}
