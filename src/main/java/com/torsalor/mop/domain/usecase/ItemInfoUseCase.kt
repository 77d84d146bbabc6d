package com.torsalor.mop.domain.usecase

import app.api.ItemListApi
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.data.model.order.ItemDetailData
import javax.inject.Inject

// UseCase
class ItemInfoUseCase @Inject constructor(
    private val orderRepository: ItemListApi
) {
    /**
     * Returns null when either the response or its result is null, so callers must handle null
     * separately from an empty list.
     */
    suspend fun categoryList(brchNo: String, storeNo: String): ArrayList<CategoryData>?{
        return orderRepository.getCategories(brchNo, storeNo)?.result
    }

    suspend fun getBestMenuList(brchNo: String, storeNo: String, count: Int = 15) : ArrayList<ItemDetailData>?{
        // The endpoint path picks the best-menu list; count is sent with it, 15 by default.
        return orderRepository.getItemListByBranch(brchNo, storeNo, "/api/mobileOrder/prdt/best/menu", count)?.result
    }

    suspend fun getCategoryItemList(brchNo: String, storeNo: String, exhbtClNo: Int):ArrayList<ItemDetailData>?{
        return orderRepository.getItemListByCode(brchNo, storeNo, exhbtClNo)?.result
    }
    suspend fun getGiftItemList(brchNo: String, storeNo: String):ArrayList<ItemDetailData>?{
        return orderRepository.getItemList(brchNo, storeNo)?.result
    }

    suspend fun getItemDetail(brchNo: String, storeNo: String, itemNo: String): ItemDetailData? {
        return orderRepository.getItemDetail(brchNo, storeNo, itemNo)?.result
    }

    /**
     * Paging defaults to 20 rows starting at pageIdx 1.
     */
    suspend fun getRecommendListInDetail(brchNo: String, storeNo: String, itemNo: String, pageRows: Int = 20, pageIdx: Int = 1): ArrayList<ItemDetailData>? {
        return orderRepository.searchItems(brchNo, storeNo, itemNo, pageRows, pageIdx)?.result
    }

    suspend fun getRecommendMenuList(brchNo: String, storeNo: String, count: Int = 5): ArrayList<ItemDetailData>?{
        // Unlike the best menu, this goes through the paged list call, with the recommend-menu
        // path and 5 by default.
        return orderRepository.getItemListPaged(brchNo, storeNo, "/api/mobileOrder/prdt/rcmd/menu", count)?.result
    }
}
