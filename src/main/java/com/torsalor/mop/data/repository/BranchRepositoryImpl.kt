package com.torsalor.mop.data.repository

import app.api.BranchApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.data.model.order.OrderResponseModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton that maps branch calls onto the theater endpoints of OrderRemoteDataSource.
 */
@Singleton
class BranchRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : BranchApi {

    /**
     * Both arguments may be null and pass unchanged to getTheaterList.
     */
    override suspend fun getBranchList(
        param1: String?,
        param2: String?
    ): OrderResponseModel<ArrayList<BrchInfoData>>? =
        orderRemoteDataSource.getTheaterList(param1, param2)

    override suspend fun getBranchDetail(
        param1: String,
        param2: String?,
        param3: String?
    ): OrderResponseModel<BrchInfoData>? =
        orderRemoteDataSource.getTheaterDetail(param1, param2, param3)

    /**
     * This returns the default theater's detail, with both arguments nullable.
     */
    override suspend fun getBranchByRegion(
        param1: String?,
        param2: String?
    ): OrderResponseModel<BrchInfoData>? =
        orderRemoteDataSource.getDefaultTheaterDetail(param1, param2)
}
