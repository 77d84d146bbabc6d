package com.torsalor.mop.data.repository

import app.api.ItemListApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OrderResponseModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton for item and category lookups; each method maps to an endpoint whose name differs from
 * its own.
 */
@Singleton
class OrderListRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : ItemListApi {

    override suspend fun getItemDetail(
        paramA: String,
        paramB: String,
        paramC: String
    ): OrderResponseModel<ItemDetailData>? =
        orderRemoteDataSource.getItemDetail(paramA, paramB, paramC)

    /**
     * getOrderItems returns the gift item list.
     */
    override suspend fun getItemList(
        param1: String,
        param2: String
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getGiftItemList(param1, param2)

    /**
     * getPagedItems returns the recommended menu; the Int passes through unchanged as the fourth
     * argument.
     */
    override suspend fun getItemListPaged(
        param1: String,
        param2: String,
        param3: String,
        param4: Int
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getRecommendMenu(param1, param2, param3, param4)

    override suspend fun getItemListByCode(
        param1: String,
        param2: String,
        param3: Int
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getCategoryItemList(param1, param2, param3)

    /**
     * searchItems returns the best-menu list, not a search result.
     */
    override suspend fun getItemListByBranch(
        param1: String,
        param2: String,
        param3: String,
        param4: Int
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getBestMenu(param1, param2, param3, param4)

    /**
     * Both Int arguments pass through in the same order.
     */
    override suspend fun searchItems(
        param1: String,
        param2: String,
        param3: String,
        param4: Int,
        param5: Int
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getRecommendListInDetail(param1, param2, param3, param4, param5)

    override suspend fun getCategories(
        param1: String,
        param2: String
    ): OrderResponseModel<ArrayList<CategoryData>>? =
        orderRemoteDataSource.categoryList(param1, param2)
}
