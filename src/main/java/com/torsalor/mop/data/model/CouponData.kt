package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * 쿠폰 보유 수 (포인트/쿠폰 조회의 mvtcktSummary)
 */
data class CouponData(
    @SerializedName("alliedCponHoldCnt") val alliedCponHoldCnt: Int? = null,  // 제휴 쿠폰
    @SerializedName("dcCponHoldCnt") val dcCponHoldCnt: Int? = null,          // 할인 쿠폰
    @SerializedName("storeChbndHoldCnt") val storeChbndHoldCnt: Int? = null,  // 지점 할인 쿠폰
)
