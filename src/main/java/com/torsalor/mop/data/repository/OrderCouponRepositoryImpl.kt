/*
 * Implements ItemApi for store coupons, both registering one by number and listing them for a
 * branch and store, via OrderRemoteDataSource.
 */
package com.torsalor.mop.data.repository

import app.api.ItemApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OrderResponseModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderCouponRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : ItemApi {

    override suspend fun addStoreCoupon(couponNumber: String): OrderResponseModel<Any>? {
        // Takes the last four characters, so 1234567890 gives 7890. A number shorter than four
        // makes substring throw, and runCatching then falls back to the whole number, so 12 stays
        // 12.
        val derivedSuffix = runCatching {
            couponNumber.substring(couponNumber.length - 4, couponNumber.length)
        }.getOrDefault(couponNumber)

        return orderRemoteDataSource.addStoreCoupon(couponNumber, derivedSuffix)
    }

    override suspend fun getStoreCouponList(
        brchNo: String,
        storeNo: String
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.storeCouponList(brchNo, storeNo)
}
