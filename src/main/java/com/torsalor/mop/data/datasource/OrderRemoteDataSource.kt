/*
 * Exposes each order-related ApiService endpoint (basket, favorites, store coupons, menus,
 * branches and payment) as a suspend function that forwards its arguments inside the apiCall
 * extension. Data goes from the caller's arguments into the apiCall block, which invokes the
 * matching endpoint. The class keeps no state besides the injected api. Some calls fix paging
 * values or pass loading and retry settings to apiCall.
 */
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
 * Singleton scope means the injector gives one shared instance to every consumer.
 */
@Singleton
class OrderRemoteDataSource @Inject constructor(
    private val api: ApiService
) {

    /**
     * Builds the request body as a HashMap under the keys cmbndNo and iCertNo and sends both
     * values unchecked. Like basketInsert, favoriteInsert and requestPayment, it passes
     * showLoading = true.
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

    suspend fun basketList(brchNo: String, storeNo: String) = api.apiCall { api.getOrderBasketList(brchNo, storeNo) }

    suspend fun basketUpdate(menu: BasketItemData) = api.apiCall { api.updateBasketItem(menu) }

    suspend fun categoryList(brchNo: String, storeNo: String) = api.apiCall {
        api.getCategory(brchNo, storeNo)
    }

    suspend fun favoriteDelete(menu: BasketDeleteData) = api.apiCall {
        api.deleteMenu(menu)
    }

    suspend fun favoriteInsert(menu: BasketInsertData) = api.apiCall(showLoading = true) {
        api.insertMenu(menu)
    }

    suspend fun favoriteList(brchNo: String, storeNo: String) = api.apiCall {
        api.getMenuList(brchNo, storeNo)
    }

    suspend fun favoriteUpdate(menu: BasketItemData) = api.apiCall {
        api.updateMenu(menu)
    }

    /**
     * Makes the same getItemPath call as getRecommendMenu, so only the caller's path selects which
     * list is fetched. The page index is fixed at 1.
     */
    suspend fun getBestMenu(brchNo: String, storeNo: String, path: String, pageRows: Int) = api.apiCall {
        api.getItemPath(path, brchNo, storeNo, pageRows, 1)
    }

    suspend fun getCategoryItemList(
        brchNo: String, storeNo: String, categoryNo: Int
    ) = api.apiCall {
        // Uses a fixed page size of 50 and page index 1, with no parameter to request a later
        // page.
        api.getMenu(
            brchNo,
            storeNo,
            categoryNo,
            50,
            1
        )
    }

    /**
     * Unlike the other list calls, this one takes both pageRows and pageIdx from the caller.
     */
    suspend fun getRecommendListInDetail(
        brchNo: String,
        storeNo: String,
        itemNo: String,
        pageRows: Int,
        pageIdx: Int
    ) = api.apiCall { api.getTogetherItemList(brchNo, storeNo, itemNo, pageRows, pageIdx) }

    /**
     * Sends only coordinates, which may be null, while getTheaterDetail also sends a branch
     * number.
     */
    suspend fun getDefaultTheaterDetail(brchLat: String?, brchLon: String?) = api.apiCall { api.getBrchBasic(brchLat, brchLon) }

    suspend fun getGiftItemList(
        brchNo: String,
        storeNo: String
    ) = api.apiCall {
        // Uses the same fixed paging as getCategoryItemList: 50 rows, page 1.
        api.getGiftMenuList(
            brchNo,
            storeNo,
            50,
            1
        )
    }

    suspend fun getItemDetail(brchNo: String, storeNo: String, itemNo: String) = api.apiCall { api.getPrdtDtl(brchNo, storeNo, itemNo) }

    suspend fun getRecommendMenu(brchNo: String, storeNo: String, path: String, pageRows: Int) = api.apiCall {
        api.getItemPath(path, brchNo, storeNo, pageRows, 1)
    }

    suspend fun getTheaterDetail(brchNo: String, brchLat: String?, brchLon: String?) = api.apiCall {
        api.getBrchDtl(brchNo, brchLat, brchLon)
    }

    suspend fun getTheaterList(brchLat: String?, brchLon: String?) = api.apiCall { api.getBrchList(brchLat, brchLon) }

    /**
     * Only this call sets retry arguments, passing retryCount 15 and retryDelay 500 to apiCall
     * along with showLoading; apiCall decides how they are applied.
     */
    suspend fun requestPayment(menu: BasketInsertData) = api.apiCall(retryCount = 15, retryDelay = 500, showLoading = true) {
        api.getOrderOrderBasket(menu)
    }

    suspend fun storeCouponList(brchNo: String, storeNo: String) = api.apiCall { api.getVcCmbndList(brchNo, storeNo) }
}
