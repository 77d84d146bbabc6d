/*
 * Implements BasketMutationApi as one-line delegations to the favorite* methods of
 * OrderRemoteDataSource. Its request types are the same BasketInsertData, BasketItemData and
 * BasketDeleteData that OrderRepositoryImpl uses, so a favorite change and a basket change differ
 * only in which data-source method is called.
 */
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
 * Singleton for the favorites endpoints, not the order basket.
 */
@Singleton
class BasketRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : BasketMutationApi {

    /**
     * brchNo and storeNo are both String, so swapping them still compiles but sends each value in
     * the other's position.
     */
    override suspend fun getFavoriteList(
        brchNo: String,
        storeNo: String
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.favoriteList(brchNo, storeNo)

    override suspend fun insertFavorite(data: BasketInsertData): OrderResponseModel<Any>? =
        orderRemoteDataSource.favoriteInsert(data)

    override suspend fun updateFavorite(data: BasketItemData): OrderResponseModel<Any>? =
        orderRemoteDataSource.favoriteUpdate(data)

    override suspend fun deleteFavorite(data: BasketDeleteData): OrderResponseModel<Any>? =
        orderRemoteDataSource.favoriteDelete(data)
}
