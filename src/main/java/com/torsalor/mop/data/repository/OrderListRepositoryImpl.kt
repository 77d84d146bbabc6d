/*
 * Implements ItemListApi as thin delegations to OrderRemoteDataSource, where every lookup is
 * scoped by a branch number and a store number passed as plain Strings. Nothing is cached, mapped
 * or checked, and a null from the data source reaches the caller as is.
 */
package com.torsalor.mop.data.repository

import app.api.ItemListApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OrderResponseModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton for item and category lookups.
 */
@Singleton
class OrderListRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : ItemListApi {

    /**
     * brchNo, storeNo and itemNo are all String, so a swapped argument still compiles; keep the
     * order in which the data source takes them.
     */
    override suspend fun getItemDetail(
        brchNo: String,
        storeNo: String,
        itemNo: String
    ): OrderResponseModel<ItemDetailData>? =
        orderRemoteDataSource.getItemDetail(brchNo, storeNo, itemNo)

    override suspend fun getGiftItemList(
        brchNo: String,
        storeNo: String
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getGiftItemList(brchNo, storeNo)

    /**
     * The Int passes through unchanged as the fourth argument.
     */
    override suspend fun getRecommendMenu(
        brchNo: String,
        storeNo: String,
        path: String,
        pageRows: Int
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getRecommendMenu(brchNo, storeNo, path, pageRows)

    /**
     * exhbtClNo is forwarded without any range check.
     */
    override suspend fun getCategoryItemList(
        brchNo: String,
        storeNo: String,
        exhbtClNo: Int
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getCategoryItemList(brchNo, storeNo, exhbtClNo)

    /**
     * Takes the same parameters as getRecommendMenu; only the data-source call differs.
     */
    override suspend fun getBestMenu(
        brchNo: String,
        storeNo: String,
        path: String,
        pageRows: Int
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getBestMenu(brchNo, storeNo, path, pageRows)

    /**
     * pageRows and pageIdx are both Int and are forwarded in that order. Swapping them still
     * compiles and would send the page size as the index.
     */
    override suspend fun getRecommendListInDetail(
        brchNo: String,
        storeNo: String,
        itemNo: String,
        pageRows: Int,
        pageIdx: Int
    ): OrderResponseModel<ArrayList<ItemDetailData>>? =
        orderRemoteDataSource.getRecommendListInDetail(brchNo, storeNo, itemNo, pageRows, pageIdx)

    override suspend fun getCategories(
        brchNo: String,
        storeNo: String
    ): OrderResponseModel<ArrayList<CategoryData>>? =
        orderRemoteDataSource.categoryList(brchNo, storeNo)
}
