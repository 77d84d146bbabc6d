/*
 * Implements BasketApi by forwarding each basket operation to a basket* method of
 * OrderRemoteDataSource without mapping, so null replies pass through. It shares its request types
 * with the favorite calls of BasketRepositoryImpl, and only the data-source method differs.
 */
package com.torsalor.mop.data.repository

import app.api.BasketApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.BasketCountData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OrderResponseModel
import com.torsalor.mop.data.model.order.request.BasketDeleteData
import com.torsalor.mop.data.model.order.request.BasketInsertData
import com.torsalor.mop.data.model.order.request.BasketItemCountModel
import com.torsalor.mop.data.model.order.request.BasketItemData
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class OrderRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : BasketApi {

    override suspend fun updateBasketItem(data: BasketItemData): OrderResponseModel<Any>? =
        orderRemoteDataSource.basketUpdate(data)

    /**
     * Takes no branch or store number, unlike getBasketList.
     */
    override suspend fun getBasketCount(): OrderResponseModel<BasketCountData>? =
        orderRemoteDataSource.basketCount()

    /**
     * The two arguments pass to basketList in the same order.
     */
    override suspend fun getBasketList(
        brchNo: String,
        storeNo: String
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.basketList(brchNo, storeNo)

    override suspend fun deleteBasketItems(data: BasketDeleteData): OrderResponseModel<Any>? =
        orderRemoteDataSource.basketDelete(data)

    /**
     * The payload is typed as a raw ResponseBody, which leaves parsing it to the caller.
     */
    override suspend fun updateItemCount(model: BasketItemCountModel): OrderResponseModel<ResponseBody>? =
        orderRemoteDataSource.basketItemCountUpdate(model)

    /**
     * Unlike updateBasketItem and deleteBasketItems, whose payload is Any, this reply's payload is
     * typed as BasketInsertData.
     */
    override suspend fun insertBasketItem(data: BasketInsertData): OrderResponseModel<BasketInsertData>? =
        orderRemoteDataSource.basketInsert(data)
}
