/*
 * Loads the user's points and coupons from the API and formats each count as a display string for
 * the user summary model.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.RnbUserData
import java.text.DecimalFormat
import javax.inject.Inject

class PointUseCase @Inject constructor(private val repository: MainApi) {

    suspend fun getCouponCount(): RnbUserData? {
        return repository.getPointCoupon().let { it ->
            // 제휴 + 할인 쿠폰
            val useCoupon = it?.mvtcktSummary?.let { item ->
                kotlin.runCatching {
                    // A null count throws here, and runCatching turns that into "-"; for example,
                    // 40 + 70 = 110 is shown as "+99".
                    val cnt = item.alliedCponHoldCnt!! + item.dcCponHoldCnt!!
                    if (cnt > 99) "+99" else "$cnt"
                }.getOrDefault("-")
            } ?: "-"

            // 지점 할인 쿠폰
            val chbnCoupon = it?.mvtcktSummary?.let { item ->
                item.storeChbndHoldCnt?.toInt()?.let { cnt ->
                    if (cnt > 99) "+99" else "$cnt"
                } ?: "-"
            } ?: "-"

            // 예매권
            val reserveCoupon = it?.ticketCount?.toInt()?.let { cnt ->
                if (cnt > 99) "+99" else "$cnt"
            } ?: "-"

            // 포인트
            val point = it?.pointSummary?.totHoldPoint?.toInt()?.let { number ->
                DecimalFormat("#,###").format(number)
            } ?: "-"

            RnbUserData(
                useCoupon,
                chbnCoupon,
                reserveCoupon,
                point,
                clubList = it?.clubMbshipJoinInfo?.mapNotNull { clubInfo -> clubInfo.svcTyCd } ?: emptyList()
            )
        }
    }
}
