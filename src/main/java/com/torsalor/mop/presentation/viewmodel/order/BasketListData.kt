package com.torsalor.mop.presentation.viewmodel.order

import com.torsalor.mop.data.model.order.ItemDetailData
import java.util.ArrayList

/**
 * 바스켓 아이템 리스트와 BEST 리스트 조합을 담기 위한 데이터 클래스
 */
/**
 * - basketItems         : 장바구니 리스트
 * - filteredBestItems   : 필터링된 BEST 리스트
 * - unfilteredBestItems : 필터링되지 않은 BEST 리스트
 */
data class BasketListData(
    val basketItems : ArrayList<ItemDetailData>,
    val filteredBestItems : ArrayList<ItemDetailData>,
    val unfilteredBestItems : ArrayList<ItemDetailData>
)
