package com.torsalor.mop.data.repository

import app.api.BasketMutationApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OrderResponseModel
import com.torsalor.mop.data.model.order.request.BasketDeleteData
import com.torsalor.mop.data.model.order.request.BasketInsertData
import com.torsalor.mop.data.model.order.request.BasketItemData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton whose basket-named methods all operate on the favorites endpoints, not on the order
 * basket.
 */
@Singleton
class BasketRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : BasketMutationApi {

    override suspend fun getBasketItems(
        param1: String,
        param2: String
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.favoriteList(param1, param2)

    /**
     * Adding goes to insertFavorite, not insertBasket.
     */
    override suspend fun insertBasket(data: BasketInsertData): OrderResponseModel<Any>? =
        orderRemoteDataSource.favoriteInsert(data)

    override suspend fun addBasketItem(data: BasketItemData): OrderResponseModel<Any>? =
        orderRemoteDataSource.favoriteUpdate(data)

    override suspend fun deleteBasketItem(data: BasketDeleteData): OrderResponseModel<Any>? =
        orderRemoteDataSource.favoriteDelete(data)
}
