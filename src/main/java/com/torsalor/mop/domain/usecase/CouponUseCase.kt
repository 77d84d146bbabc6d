/*
 * Wraps the item API's coupon calls: fetching a store's coupon list and adding a coupon, where
 * failures come back as a response holding only an error message.
 */
package com.torsalor.mop.domain.usecase

import app.api.ItemApi
import com.torsalor.mop.common.OrderException
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OrderResponseModel
import javax.inject.Inject

class CouponUseCase @Inject constructor(
    private val orderCouponRepository: ItemApi) {

    suspend fun storeCouponList(brchNo: String, storeNo: String): ArrayList<ItemDetailData>? {
        val request = orderCouponRepository.getStoreCouponList(brchNo, storeNo)

        return request?.result as ArrayList<ItemDetailData>?
    }

    suspend fun addStoreCoupon(cmbndNo: String): OrderResponseModel<Any>? {
        val request = runCatching {
            orderCouponRepository.addStoreCoupon(cmbndNo)
        }

        // The return inside onFailure exits the method, so getOrThrow only runs on success and no
        // exception reaches the caller.
        return request.onFailure {
            val message = (it as? OrderException)?.errorMessage ?: it.message
            return OrderResponseModel<Any>().apply {
                this.message = message
            }
        }.getOrThrow()
    }
}
