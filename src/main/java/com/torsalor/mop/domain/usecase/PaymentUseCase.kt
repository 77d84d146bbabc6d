/*
 * Converts order items into a basket-insert request, submits it, and returns a success flag with
 * either a brchNo/storeNo query string or an error message.
 */
package com.torsalor.mop.domain.usecase

import app.api.BasketInsertApi
import com.torsalor.mop.common.OrderException
import com.torsalor.mop.common.extension.convertToBasketInsertData
import com.torsalor.mop.data.model.order.ItemDetailData
import javax.inject.Inject

class PaymentUseCase @Inject constructor(
    private val orderPaymentRepository: BasketInsertApi
) {
    suspend fun requestPayment(
        paymentList: List<ItemDetailData>,
        fromStoreCoupon: Boolean = false
    ): Pair<Boolean, String?> {
        return runCatching {
            // Because runCatching is inline, these early returns exit requestPayment itself,
            // giving (false, null) when conversion fails or brchNo or storeNo is missing.
            val paymentData = paymentList.convertToBasketInsertData(fromStoreCoupon)
                ?: return Pair(false, null)

            // brchNo, storeNo가 null이면 주문 불가능
            val brchNo = paymentData.brchNo ?: return Pair(false, null)
            val storeNo = paymentData.storeNo ?: return Pair(false, null)

            orderPaymentRepository.requestPayment(paymentData)
            Pair(true, "brchNo=$brchNo&storeNo=$storeNo")
        }.getOrElse { e ->
            val errorMessage = (e as? OrderException)?.errorMessage ?: e.message
            Pair(false, errorMessage)
        }
    }
}
