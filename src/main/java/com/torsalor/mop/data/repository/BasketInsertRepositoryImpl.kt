package com.torsalor.mop.data.repository

import app.api.BasketInsertApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.OrderResponseModel
import com.torsalor.mop.data.model.order.request.BasketInsertData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton whose insertBasket sends the data to requestPayment.
 */
@Singleton
class BasketInsertRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : BasketInsertApi {

    /**
     * This calls the payment endpoint, not a basket insert.
     */
    override suspend fun insertBasketEntry(data: BasketInsertData): OrderResponseModel<Any>? =
        orderRemoteDataSource.requestPayment(data)
}
