/*
 * Wraps the basket API for counting, inserting, listing, updating and deleting basket items. A
 * successful insert or delete then calls basketCount, which stores the fetched count in
 * BrchInfoHolder and posts a refreshBasketBadgeCount event carrying basketCnt. basketUpdate reads
 * the branch and store numbers from BrchInfoHolder, so it returns false until that holder has
 * branch info. Insert reports failure as a message string, while the other methods return false or
 * null.
 */
package com.torsalor.mop.domain.usecase

import android.content.Context
import app.api.BasketApi
import app.types.YesNo
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.OrderException
import com.torsalor.mop.common.extension.convertToBasketInsertData
import com.torsalor.mop.common.extension.isSuccess
import com.torsalor.mop.common.manager.AppsFlyerManager
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.order.BasketCountData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.request.BasketDeleteData
import com.torsalor.mop.data.model.order.request.BasketItemCountModel
import javax.inject.Inject

class BasketUseCase @Inject constructor(
    private val orderBasketRepository: BasketApi,
) {
    /**
     * A null response or null result returns null and skips both the holder update and the event.
     */
    suspend fun basketCount(): BasketCountData? {
        return orderBasketRepository.getBasketCount()?.result?.also {
            BrchInfoHolder.updateBasketCount(it)
            EventBus.post(FuncType("refreshBasketBadgeCount", it.basketCnt))
        }
    }

    /**
     * 장바구니 아이템은 복수의 아이템을 한번에 담을 수 있다
     * @return null 정상 처리, 오류 일 경우 메세지 반환
     */
    suspend fun basketInsert(
        context: Context? = null,
        itemDetailDataList: List<ItemDetailData>,
        mappByPassAt: String = YesNo.NO.value,
    ): String? {
        // runCatching turns any exception from conversion, insert, event logging or count refresh
        // into a message: an OrderException gives its errorMessage, and any other exception gives
        // the fixed text.
        return runCatching {
            // When conversion yields null, this return leaves basketInsert directly with the fixed
            // message, before any API call and without passing through fold.
            val basketInsertData = itemDetailDataList.convertToBasketInsertData()
                ?: return "장바구니에 상품을 담을 수 없습니다."
            basketInsertData.mappByPassAt = mappByPassAt
            orderBasketRepository.insertBasketItem(basketInsertData)
            // Only the first item in the list is logged.
            sendAddToCartEvent(context, itemDetailDataList.firstOrNull())
            basketCount()
        }.fold(
            onSuccess = { null },
            onFailure = {
                (it as? OrderException)?.errorMessage ?: "장바구니에 상품을 담을 수 없습니다."
            },
        )
    }

    suspend fun basketItemCountUpdate(data: BasketItemCountModel): Boolean {
        // A null response counts as failure.
        return orderBasketRepository.updateItemCount(data)?.isSuccess() ?: false
    }

    suspend fun basketList(brchNo: String, storeNo: String): ArrayList<ItemDetailData>? {
        return orderBasketRepository.getBasketList(brchNo, storeNo)?.result
    }

    /**
     * 장바구니 품목 삭제
     */
    suspend fun basketDelete(itemDetailList: List<ItemDetailData>): Boolean {
        // Items without a basketId are dropped, so three items with one null id send two ids. If
        // none remain, no request is made.
        val deleteList = itemDetailList.mapNotNull { it.basketId }
        if (deleteList.isNullOrEmpty()) {
            return false
        }
        val basketDeleteData = BasketDeleteData()
        basketDeleteData.basketIdList = deleteList
        val result = orderBasketRepository.deleteBasketItems(basketDeleteData)?.isSuccess() == true
        if (result) {
            // refresh the basket badge after a successful delete
            basketCount()
        }
        return result
    }

    suspend fun basketUpdate(data: ItemDetailData): Boolean {
        val brchNo = BrchInfoHolder.brchInfo?.brchNo ?: return false
        val storeNo = BrchInfoHolder.brchInfo?.storeNo ?: return false
        val basketId = data.basketId ?: return false
        // Only the first converted item is sent, with its branch, store and basketId overwritten
        // from the holder and the input.
        val basketInsertData = listOf(data).convertToBasketInsertData()
            ?.itemList?.firstOrNull() ?: return false
        basketInsertData.brchNo = brchNo
        basketInsertData.storeNo = storeNo
        basketInsertData.basketId = basketId
        return orderBasketRepository.updateBasketItem(basketInsertData)?.isSuccess() ?: false
    }

    private fun sendAddToCartEvent(context: Context? = null, data: ItemDetailData?) {
        // basketInsert passes a null context by default, so callers that omit it log no event.
        data ?: return
        context ?: return
        // af_price is the unit price: a getPrice of 9000 with totalQty 3 sends 3000.
        AppsFlyerManager.logEvent(
            context, "af_add_to_cart", mapOf(
                "af_price" to (data.getPrice() / data.totalQty),
                "af_item_name" to data.itemNm.orEmpty(),
                "af_item_id" to data.itemNo.orEmpty(),
                "af_select_store" to BrchInfoHolder.brchInfo?.brchNm.orEmpty(),
                "af_item_type" to data.itemLclNm.orEmpty(),
                "af_quantity" to data.totalQty,
                "af_total_price" to data.getPrice(),
                "af_currency" to "KRW"
            )
        )
    }
}
