/*
 * Wraps each item-list API call for a branch and store and returns only the response's result
 * field. Callers get null both when the call returns no response and when the result itself is
 * null. The methods hold no state and need no call order.
 */
package com.torsalor.mop.domain.usecase

import app.api.ItemListApi
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.data.model.order.ItemDetailData
import javax.inject.Inject

// UseCase
class ItemInfoUseCase @Inject constructor(
    private val orderRepository: ItemListApi
) {
    suspend fun categoryList(brchNo: String, storeNo: String): ArrayList<CategoryData>?{
        return orderRepository.getCategories(brchNo, storeNo)?.result
    }

    /**
     * Passes the best-menu endpoint path to the API along with count, which is 15 unless the
     * caller sets it, so the API method gets the path as an argument.
     */
    suspend fun getBestMenuList(brchNo: String, storeNo: String, count: Int = 15) : ArrayList<ItemDetailData>?{
        return orderRepository.getBestMenu(brchNo, storeNo, "/api/mobileOrder/prdt/best/menu", count)?.result
    }

    suspend fun getCategoryItemList(brchNo: String, storeNo: String, exhbtClNo: Int):ArrayList<ItemDetailData>?{
        return orderRepository.getCategoryItemList(brchNo, storeNo, exhbtClNo)?.result
    }
    suspend fun getGiftItemList(brchNo: String, storeNo: String):ArrayList<ItemDetailData>?{
        return orderRepository.getGiftItemList(brchNo, storeNo)?.result
    }

    suspend fun getItemDetail(brchNo: String, storeNo: String, itemNo: String): ItemDetailData? {
        return orderRepository.getItemDetail(brchNo, storeNo, itemNo)?.result
    }

    /**
     * By default this asks for page 1 with 20 rows per page.
     */
    suspend fun getRecommendListInDetail(brchNo: String, storeNo: String, itemNo: String, pageRows: Int = 20, pageIdx: Int = 1): ArrayList<ItemDetailData>? {
        return orderRepository.getRecommendListInDetail(brchNo, storeNo, itemNo, pageRows, pageIdx)?.result
    }

    suspend fun getRecommendMenuList(brchNo: String, storeNo: String, count: Int = 5): ArrayList<ItemDetailData>?{
        // Like the best menu, with the recommend-menu path and 5 by default.
        return orderRepository.getRecommendMenu(brchNo, storeNo, "/api/mobileOrder/prdt/rcmd/menu", count)?.result
    }
}
