/*
 * Implements BasketInsertApi by handing the request to OrderRemoteDataSource in a single call,
 * with no validation or retry.
 */
package com.torsalor.mop.data.repository

import app.api.BasketInsertApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.OrderResponseModel
import com.torsalor.mop.data.model.order.request.BasketInsertData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton whose requestPayment sends the data to the order endpoint.
 */
@Singleton
class BasketInsertRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : BasketInsertApi {

    /**
     * A null response is returned as is, so callers must handle it.
     */
    override suspend fun requestPayment(data: BasketInsertData): OrderResponseModel<Any>? =
        orderRemoteDataSource.requestPayment(data)
}
