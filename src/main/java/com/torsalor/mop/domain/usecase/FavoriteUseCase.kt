/*
 * Turns ItemDetailData into favorite request bodies, calls BasketMutationApi, and reduces each
 * result to an error message, a Boolean or the returned list. Only insertion catches exceptions
 * and posts a basket-refresh event over EventBus. The other methods let repository exceptions
 * propagate.
 */
package com.torsalor.mop.domain.usecase

import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.OrderException
import com.torsalor.mop.common.extension.convertToBasketInsertData
import com.torsalor.mop.common.extension.isSuccess
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.request.BasketDeleteData
import app.api.BasketMutationApi
import javax.inject.Inject

class FavoriteUseCase @Inject constructor(
  private val orderFavoriteRepository: BasketMutationApi,
) {

  // 즐겨찾기 등록
  suspend fun favoriteInsert(itemDetailList: List<ItemDetailData>): String? {
    // Returns null on success and a user-facing message on failure. If conversion yields null, the
    // fixed message is returned before any API call. An OrderException supplies its own
    // errorMessage, and any other Throwable gives the generic message.
    return try {
      val basketInsertData = itemDetailList.convertToBasketInsertData()
        ?: return "즐겨찾기로 등록할 수 없습니다."
      // Success here means only that the call did not throw. The refresh event is posted only
      // after that.
      orderFavoriteRepository.insertFavorite(basketInsertData)?.result
      EventBus.post(FuncType("refreshBasketFragment", null))
      null
    } catch (e: Throwable) {
      (e as? OrderException)?.errorMessage ?: "즐겨찾기로 등록할 수 없습니다."
    }
  }

  // 즐겨찾기 단일 업데이트
  suspend fun favoriteUpdate(data: ItemDetailData): Boolean {
    // The values come from the holder's current branch info. If the branch number, the store
    // number or myMenuId is null, the method returns false without calling the API.
    val brchNo = BrchInfoHolder.getBrchInfo()?.brchNo ?: return false
    val storeNo = BrchInfoHolder.getBrchInfo()?.storeNo ?: return false
    val myMenuId = data.myMenuId ?: return false

    // Only the first converted item is sent, with the branch number, store number and myMenuId
    // written onto it.
    val basketInsertData = listOf(data).convertToBasketInsertData()
      ?.itemList
      ?.firstOrNull()
      ?: return false

    val apiData = basketInsertData.apply {
      this.brchNo = brchNo
      this.storeNo = storeNo
      this.myMenuId = myMenuId
    }

    val result = orderFavoriteRepository.updateFavorite(apiData)
    // A null response or an unsuccessful result both give false.
    return result?.isSuccess() == true
  }

  // 즐겨찾기 삭제
  suspend fun favoriteDelete(myMenuIdList: List<ItemDetailData>): Boolean =
    orderFavoriteRepository.deleteFavorite(
      BasketDeleteData().apply {
        // Items without a myMenuId are dropped, so a list with no ids still sends a request with
        // an empty id list. A null response gives false.
        this.myMenuIdList = myMenuIdList.mapNotNull { it.myMenuId } as ArrayList<String>
      }
    )?.isSuccess() ?: false

  // 즐겨찾기 조회
  suspend fun favoriteList(
    brchNo: String,
    storeNo: String,
  ): ArrayList<ItemDetailData>? = orderFavoriteRepository.getFavoriteList(brchNo, storeNo)?.result
}
