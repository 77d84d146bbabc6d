package com.torsalor.mop.data.datasource

import api.ApiService
import com.torsalor.mop.common.extension.apiCall
import com.torsalor.mop.data.model.order.BasketCountData
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OrderResponseModel
import com.torsalor.mop.data.model.order.request.BasketDeleteData
import com.torsalor.mop.data.model.order.request.BasketInsertData
import com.torsalor.mop.data.model.order.request.BasketItemCountModel
import com.torsalor.mop.data.model.order.request.BasketItemData
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

/**
 * One instance per graph; every method wraps its request in apiCall, which owns loading display
 * and error handling.
 */
@Singleton
class OrderRemoteDataSource @Inject constructor(
    private val api: ApiService
) {

    /**
     * Shows the loading indicator because the voucher is sent as a map keyed by the server's field
     * names, which must match exactly.
     */
    suspend fun addStoreCoupon(cmbndNo: String, iCertNo: String) = api.apiCall(showLoading = true) {
        hashMapOf<String, Any>(
            "cmbndNo" to cmbndNo,
            "iCertNo" to iCertNo
        ).let {
            api.insertVcCmbndBasketItem(it)
        }
    }

    suspend fun basketCount() = api.apiCall {
        api.getCountLiveData()
    }

    suspend fun basketDelete(data: BasketDeleteData) = api.apiCall { api.deleteBasketItem(data) }

    suspend fun basketInsert(data: BasketInsertData) = api.apiCall(showLoading = true) {
        api.insertBasketItem(data)
    }

    suspend fun basketItemCountUpdate(model: BasketItemCountModel) = api.apiCall { api.updateBasketItemCount(model) }

    suspend fun basketList(promotionNo: String, saleCd: String) = api.apiCall { api.getOrderBasketList(promotionNo, saleCd) }

    suspend fun basketUpdate(menu: BasketItemData) = api.apiCall { api.updateBasketItem(menu) }

    suspend fun categoryList(cmbndNo: String, brchNo: String) = api.apiCall {
        api.getCategory(cmbndNo, brchNo)
    }

    suspend fun favoriteDelete(menu: BasketDeleteData) = api.apiCall {
        api.deleteMenu(menu)
    }

    suspend fun favoriteInsert(menu: BasketInsertData) = api.apiCall(showLoading = true) {
        api.insertMenu(menu)
    }

    suspend fun favoriteList(promotionNo: String, saleCd: String) = api.apiCall {
        api.getMenuList(promotionNo, saleCd)
    }

    suspend fun favoriteUpdate(menu: BasketItemData) = api.apiCall {
        api.updateMenu(menu)
    }

    suspend fun getBestMenu(cmbndNo: String, brchNo: String, path: String, pageNo: Int) = api.apiCall {
        // The trailing 1 is passed in the same position as in getRecommendMenu, so both fetch
        // through getItemByPath with identical arguments apart from path.
        api.getItemPath(path, cmbndNo, brchNo, pageNo, 1)
    }

    suspend fun getCategoryItemList(
        cmbndNo: String, brchNo: String, categoryNo: Int
    ) = api.apiCall {
        // Only the first page of at most 50 items is requested; categories holding more than 50
        // items are cut off here.
        api.getMenu(
            cmbndNo,
            brchNo,
            categoryNo,
            50,
            1
        )
    }

    suspend fun getRecommendListInDetail(
        cmbndNo: String,
        brchNo: String,
        saleCd: String,
        pageNum: Int,
        pageSize: Int
    ) = api.apiCall { api.getTogetherItemList(cmbndNo, brchNo, saleCd, pageNum, pageSize) }

    /**
     * Both identifiers are nullable and passed through unchanged, so the server decides what a
     * missing branch means.
     */
    suspend fun getDefaultTheaterDetail(cmbndNo: String?, brchNo: String?) = api.apiCall { api.getBrchBasic(cmbndNo, brchNo) }

    suspend fun getGiftItemList(
        cmbndNo: String,
        brchNo: String
    ) = api.apiCall {
        // Like the category list, this fetches a single page of 50, so gifts beyond the fiftieth
        // are not returned.
        api.getGiftMenuList(
            cmbndNo,
            brchNo,
            50,
            1
        )
    }

    suspend fun getItemDetail(path: String, cmbndNo: String, saleCd: String) = api.apiCall { api.getPrdtDtl(path, cmbndNo, saleCd) }

    suspend fun getRecommendMenu(cmbndNo: String, brchNo: String, path: String, pageNo: Int) = api.apiCall {
        api.getItemPath(path, cmbndNo, brchNo, pageNo, 1)
    }

    suspend fun getTheaterDetail(cmbndNo: String, brchNo: String?, brchInfoYn: String?) = api.apiCall {
        api.getBrchDtl(cmbndNo, brchNo, brchInfoYn)
    }

    suspend fun getTheaterList(cmbndNo: String?, regnCd: String?) = api.apiCall { api.getBrchList(cmbndNo, regnCd) }

    /**
     * The only call given retries, up to 15 attempts 500 apart (about 7.5 seconds of waiting at
     * most), with a loading indicator shown throughout.
     */
    suspend fun requestPayment(menu: BasketInsertData) = api.apiCall(retryCount = 15, retryDelay = 500, showLoading = true) {
        api.getOrderOrderBasket(menu)
    }

    suspend fun storeCouponList(cmbndNo: String, iCertNo: String) = api.apiCall { api.getVcCmbndList(cmbndNo, iCertNo) }
}
