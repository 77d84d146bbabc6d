/*
 * Implements BranchApi by mapping each of its three methods onto one theater call of
 * OrderRemoteDataSource. Coordinates stay nullable strings, with no parsing or range checks.
 */
package com.torsalor.mop.data.repository

import app.api.BranchApi
import com.torsalor.mop.data.datasource.OrderRemoteDataSource
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.data.model.order.OrderResponseModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BranchRepositoryImpl @Inject constructor(
    private val orderRemoteDataSource: OrderRemoteDataSource
) : BranchApi {

    /**
     * Null coordinates are forwarded as null, and nothing here fills them in.
     */
    override suspend fun getBranchList(
        brchLat: String?,
        brchLon: String?
    ): OrderResponseModel<ArrayList<BrchInfoData>>? =
        orderRemoteDataSource.getTheaterList(brchLat, brchLon)

    override suspend fun getBranchDetail(
        brchNo: String,
        brchLat: String?,
        brchLon: String?
    ): OrderResponseModel<BrchInfoData>? =
        orderRemoteDataSource.getTheaterDetail(brchNo, brchLat, brchLon)

    /**
     * Unlike getBranchDetail, this takes no branch number, so the data source decides which branch
     * comes back.
     */
    override suspend fun getDefaultBranch(
        brchLat: String?,
        brchLon: String?
    ): OrderResponseModel<BrchInfoData>? =
        orderRemoteDataSource.getDefaultTheaterDetail(brchLat, brchLon)
}
