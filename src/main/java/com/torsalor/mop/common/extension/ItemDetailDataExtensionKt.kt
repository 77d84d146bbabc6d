/*
 * Turns a list of ordered items into the request body for adding them to the basket, with the
 * branch and store numbers read from the shared BrchInfoHolder. Each item is converted by its
 * order item type. A single item carries its selected options directly, a main item resolves which
 * representative item its selected choices point to, and a combo item gets one sub-item per combo
 * group. Items of any other type are dropped, and the result is null when branch info is missing
 * or no item survives the conversion.
 */
package com.torsalor.mop.common.extension

import app.types.ItemType
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.data.model.order.ComboData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OptionData
import com.torsalor.mop.data.model.order.OptionDetailData
import com.torsalor.mop.data.model.order.OptionItemListData
import com.torsalor.mop.data.model.order.request.BasketInsertData
import com.torsalor.mop.data.model.order.request.BasketItemData
import com.torsalor.mop.data.model.order.request.BasketOptionData
import com.torsalor.mop.data.model.order.request.BasketSubItemData

/**
 * ItemDetailData 리스트를 BasketInsertData 형식으로 변환하는 공통 확장함수
 * 
 * @receiver 주문 아이템 리스트
 * @param includeChbndNo chbndNo를 포함할지 여부
 * @return BasketInsertData 또는 null (조건 미충족 시)
 */
fun List<ItemDetailData>.convertToBasketInsertData(includeChbndNo: Boolean = false): BasketInsertData? {
    // Both numbers come from global branch state; if it is not set or either number is null, no
    // request is built at all.
    val brchNo = BrchInfoHolder.brchInfo?.brchNo ?: return null
    val storeNo  = BrchInfoHolder.brchInfo?.storeNo ?: return null
    
    val basketInsertData = BasketInsertData()
    basketInsertData.brchNo = brchNo
    basketInsertData.storeNo = storeNo
    
    // mapNotNull drops each item whose when branch yields null, which here happens only for types
    // other than the three handled.
    basketInsertData.itemList = this.mapNotNull { order ->
        when (order.getOrderItemType()) {
            ItemType.SINGLE_ITEM -> {
                BasketItemData().apply {
                    itemNo = order.itemNo
                    basketId = order.basketId
                    myMenuId = order.myMenuId
                    // chbndNo is copied only when asked for; otherwise it keeps whatever default
                    // BasketItemData gives it.
                    if (includeChbndNo) {
                        chbndNo = order.chbndNo
                    }
                    cmbndNo = order.cmbndNo
                    totalQty = order.totalQty
                    // For each option group, the itemNo of the first selected detail becomes one
                    // BasketOptionData. A group with no selection, or whose first selected detail
                    // has a null itemNo, adds nothing, and a null optChoiList leaves itemOptList
                    // null.
                    itemOptList = order.optChoiList?.mapNotNull { option ->
                        option.optChoiDtlList?.filter { it.isSelected }?.map { it.itemNo }?.firstOrNull()
                            ?.let { BasketOptionData(it) }
                    }
                }
            }
            ItemType.MAIN_ITEM -> {
                // The optDtlCd of the first selected detail in each representative choice group is
                // joined in group order, so choices "A1" then "B2" give the path "A1B2"; a group
                // with no selection adds nothing.
                val selectedOptItemPath = order.rpstChoiList?.mapNotNull { option ->
                    option.rpstChoiDtlList?.firstOrNull { it.isSelected }?.optDtlCd
                }?.joinToString("")
                
                // The representative item whose rpstItemPath equals that whole joined string is
                // the one sent; with no match, the sub-item carries a null itemNo and null
                // options.
                val selectedItem = order.rpstItemList?.firstOrNull { item ->
                    item.rpstItemPath == selectedOptItemPath
                }
                BasketItemData().apply {
                    itemNo = if (selectedOptItemPath == null) {
                        order.itemNo
                    } else {
                        order.itemNo
                    }
                    basketId = order.basketId
                    myMenuId = order.myMenuId
                    if (includeChbndNo) {
                        chbndNo = order.chbndNo
                    }
                    cmbndNo = order.cmbndNo
                    totalQty = order.totalQty
                    // A main item always sends exactly one sub-item, and its options come from the
                    // matched representative item's own selections rather than the order's.
                    itemDtlList = listOf(
                        BasketSubItemData(selectedItem?.itemNo,
                            selectedItem?.optChoiList?.mapNotNull { option ->
                                option.optChoiDtlList?.filter { it.isSelected }?.map { it.itemNo }?.firstOrNull()
                                    ?.let { BasketOptionData(it) }
                            }
                        )
                    )
                }
            }
            ItemType.COMBO_ITEM -> {
                BasketItemData().apply {
                    itemNo = order.itemNo
                    basketId = order.basketId
                    myMenuId = order.myMenuId
                    if (includeChbndNo) {
                        chbndNo = order.chbndNo
                    }
                    cmbndNo = order.cmbndNo
                    totalQty = order.totalQty
                    // map is used rather than mapNotNull, so every combo group yields a sub-item,
                    // even one with nothing selected, whose itemNo and options are then null. A
                    // null cmboChoiList leaves itemDtlList null.
                    itemDtlList = order.cmboChoiList?.map { combo ->
                        val selectedItemOption = combo.cmboChoiDtlList?.firstOrNull { it.isSelected }
                        
                        BasketSubItemData(
                            selectedItemOption?.itemNo ,
                            selectedItemOption?.optChoiList?.mapNotNull { option ->
                                option.optChoiDtlList?.filter { it.isSelected }?.map { it.itemNo }?.firstOrNull()
                                    ?.let { BasketOptionData(it) }
                            }
                        )
                    }
                }
            }
            else -> null
        }
    }
    
    // An empty result, for example when the input list is empty or every item has an unhandled
    // type, is reported as null just like missing branch info, so callers only get a request with
    // at least one item.
    return if (basketInsertData.itemList.isNullOrEmpty()) {
        null
    } else {
        basketInsertData
    }
}
