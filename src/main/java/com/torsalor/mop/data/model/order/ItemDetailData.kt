/*
 * Holds one menu item as used in the basket and MY-menu lists, with its sellable choice groups,
 * and works out its order type, price and sold-out parts. getOrderItemType picks the item type
 * from either itemDivCd or the first display entry, and getPrice and getSoldOutList branch on that
 * type. Each branch reads only the entries marked isSelected in its own choice lists: the
 * main-item lists, the combo list or the single-item option list. Selection state lives inside the
 * nested lists, so a caller should change selections on a deepCopy to keep the original untouched.
 */
package com.torsalor.mop.data.model.order

import app.types.ItemType
import app.types.YesNo
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.orhanobut.logger.Logger
import java.io.Serializable

/**
 * Gson fills the annotated fields from JSON, and the item is Serializable so it can be passed as a
 * single object.
 */
class ItemDetailData : Serializable {
    @SerializedName("baseAmt")
    var baseAmt: Int = 0
    @SerializedName("basketId")
    var basketId: String? = null
    @SerializedName("beerAt")
    var beerAt: String = YesNo.NO.value
    @SerializedName("chbndNo")
    var chbndNo: String? = null
    @SerializedName("cmbndExpoNm")
    var cmbndExpoNm: String? = null
    @SerializedName("cmbndNo")
    var cmbndNo: String? = null
    @SerializedName("cmboChoiList")
    var cmboChoiList: ArrayList<ComboData>? = null
    @SerializedName("cmboItemNm")
    var cmboItemNm: String? = null
    @SerializedName("compsAmt")
    var compsAmt: Int? = null
    @SerializedName("cookAt")
    var cookAt: String = YesNo.NO.value
    @SerializedName("dispBasketItem")
    var dispBasketItem: ArrayList<DisplayData>? = null
    @SerializedName("dispMyMenuItem")
    var dispMyMenuItem: ArrayList<DisplayData>? = null
    @SerializedName("giftAbleAt")
    var giftAbleAt: String? = null
    @SerializedName("imgPathNm")
    var imgPathNm: String? = null
    @SerializedName("indeOrderAt")
    var indeOrderAt: String = YesNo.NO.value
    @SerializedName("itemDesc")
    var itemDesc: String? = null
    @SerializedName("itemDivCd")
    var itemDivCd: String? = null
    @SerializedName("itemExpoCd")
    var itemExpoCd: String? = null
    @SerializedName("itemLclCd")
    var itemLclCd: String? = null
    @SerializedName("itemLclNm")
    var itemLclNm: String? = null
    @SerializedName("itemNm")
    var itemNm: String? = null
    @SerializedName("itemNo")
    var itemNo: String? = null
    @SerializedName("kitchnAt")
    var kitchnAt: String? = null
    @SerializedName("myMenuId")
    var myMenuId: String? = null
    @SerializedName("notiMsg")
    var notiMsg: String? = null
    @SerializedName("optChoiList")
    var optChoiList: ArrayList<OptionData>? = null
    @SerializedName("prdtMappAt")
    var prdtMappAt: String = YesNo.YES.value
    @SerializedName("prdtNo")
    var prdtNo: Int? = null
    @SerializedName("rpstChoiList")
    var rpstChoiList: ArrayList<OptionData>? = null
    @SerializedName("rpstItemList")
    var rpstItemList: ArrayList<OptionItemListData>? = null
    @SerializedName("sellAmt")
    var sellAmt: Int = 0
    @SerializedName("totalQty")
    var totalQty: Int = 1
    @SerializedName("validExprDe")
    var validExprDe: String? = null
    @SerializedName("validStartDe")
    var validStartDe: String? = null

    /**
     * These two UI flags have no SerializedName but are plain fields, so Gson still writes them
     * and deepCopy carries them over.
     */
    var isViewOptionData: Boolean = false // 현재 옵션이 보여지고 있는 상태인지
    var isCheck: Boolean = false // 장바구니/MY메뉴 리스트 체크박스 상태값

    // Gson 직렬화를 거쳐 깊은 복사본을 만든다.
    fun deepCopy(): ItemDetailData {
        // A JSON round trip builds new nested lists and option objects, so changing isSelected on
        // the copy leaves this instance unchanged.
        val gson = Gson()
        val json = gson.toJson(this)
        return gson.fromJson(json, ItemDetailData::class.java)
    }

    // 리스트에서 주문할 때 사용하는 가격
    fun getPrice(isActualPrice: Boolean = true): Int {
        // A NONE_ITEM type falls to the else branch and prices at 0.
        return when (getOrderItemType()) {
            ItemType.MAIN_ITEM -> getMainItemPrice(isActualPrice)
            ItemType.COMBO_ITEM -> getComboItemPrice(isActualPrice)
            ItemType.SINGLE_ITEM -> getSingleItemPrice(isActualPrice)
            else -> 0
        }
    }

    // 장바구니/MY메뉴 리스트에서 복합메뉴 가격
    fun getComboItemPrice(isActualPrice: Boolean = true): Int {
        // 1. 복합메뉴의 기본 가격을 취득한다.
        // 2. 복합메뉴에서 선택된 각 아이템의 추가 금액과 옵션 가격을 구한다.
        // 3. 합친다.
        var comboAddItemPrice = 0

        // For each combo group, only its first selected detail counts; a group with no selection
        // adds 0.
        cmboChoiList?.run {
            forEach { container->
                comboAddItemPrice += container.cmboChoiDtlList?.find { detailList-> detailList.isSelected }?.let { selectedItem->
                    var addPrice = 0
                    // 선택된 복합메뉴 아이템들의 각자의 상품의 옵션이 있는데, 해당 옵션들의 가격을 각각 더해준다.
                    selectedItem.optChoiList?.run {
                        // Within the selected combo part, each option group adds sellAddAmt plus
                        // dcAddAmt of its first selected option.
                        forEach { items->
                            addPrice += (items.optChoiDtlList?.find { selectItem->selectItem.isSelected }?.run { sellAddAmt + dcAddAmt }?: 0) // 복합상품의 각 서브아이템의 옵션선택에 따른 가격도 더해준다.
                        }
                    }
                    addPrice += selectedItem.addAmt
                    addPrice
                }?: 0
            }
        }
        // Example: sellAmt 5000, selected parts with addAmt 500 and 0, one chosen option at 300,
        // totalQty 2 gives (800 + 5000) * 2 = 11600; with isActualPrice false it gives 800 * 2 =
        // 1600.
        return (comboAddItemPrice + (if (isActualPrice) sellAmt else 0)) * totalQty
    }

    // 리스트에서 주문할 때 사용하는 메인 상품 가격
    fun getMainItemPrice(isActualPrice: Boolean = true): Int {
        var optPrice = 0 // 옵션의 가격
        var optItemPrice = 0 // 선택요리의 하위 아이템 옵션 가격

        // 메인상품의 선택된 선택요리 코드를 모두 합쳐야 한다. (대표 선택요리 목록이 없으면 null)
        var subUnitCdStr: String? = null
        rpstChoiList?.run {
            subUnitCdStr = ""
            // Selected codes are joined in list order, so the order of rpstChoiList must match the
            // order used to build rpstItemPath.
            forEach { domain->
                val selected = domain.rpstChoiDtlList?.find { it.isSelected }
                optPrice += selected?.run { sellAddAmt + dcAddAmt }?: 0
                selected?.optDtlCd?.let {
                    subUnitCdStr += it
                }
            }
        }

        // Example: selections with codes "A" (+200) and "B" (+0) give the key "AB"; if the "AB"
        // unit has a selected option at 300 and sellAmt is 4000 with quantity 1, the result is
        // 4500.
        val unitList = rpstItemList?.find { it.rpstItemPath == subUnitCdStr }
        // If no unit matches the joined key, its option prices are left out and only the
        // representative choice amounts count.
        optItemPrice = if (unitList == null) 0 else {
            var subPrice = 0
            unitList.optChoiList?.forEach { domain->
                subPrice += domain.optChoiDtlList?.find {
                    selected-> selected.isSelected
                }?.run { dcAddAmt + sellAddAmt }?: 0
            }
            subPrice
        }
        optPrice += optItemPrice
        return (if (isActualPrice) (sellAmt + optPrice) else optPrice) * totalQty
    }

    // 장바구니/MY메뉴 리스트에서 단품메뉴 가격
    fun getSingleItemPrice(isActualPrice: Boolean = true): Int {
        var optPrice = 0
        // A group with no selected option adds 0; each selected option adds dcAddAmt plus
        // sellAddAmt.
        optChoiList?.forEach { domain->
            optPrice += domain.optChoiDtlList?.find { selected->selected.isSelected }?.run { dcAddAmt + sellAddAmt }?: 0
        }
        return (if (isActualPrice) (sellAmt + optPrice) else optPrice) * totalQty
    }

    /**
     * Returns true only when all four choice lists are null or empty, because their sizes are
     * summed and compared with 0.
     */
    fun isOptionEmpty(): Boolean {
        val emptyCount = 0
        return ((rpstChoiList?.size ?: emptyCount)
                .run { plus(rpstItemList?.size ?: emptyCount) }
                .run { plus(cmboChoiList?.size ?: emptyCount) }
                .run { plus(optChoiList?.size ?: emptyCount) } == emptyCount)
    }

    // Order 시 사용하는 타입을 반환한다.
    fun getOrderItemType(): ItemType{
        // 상품 매핑이 아니면 MY메뉴(없으면 장바구니) 표시 항목의 첫 번째 구분 코드를 사용한다.
        val basket = dispMyMenuItem?: dispBasketItem
        // An empty dispMyMenuItem does not fall back to dispBasketItem; firstOrNull then gives
        // null and the result is NONE_ITEM.
        val itemDivVal = if (prdtMappAt == YesNo.YES.value) {
            itemDivCd
        } else {
            basket?.firstOrNull()?.itemDivCd
        }
        // Any code other than the three known values, including null, maps to NONE_ITEM.
        return when (itemDivVal) {
            ItemType.SINGLE_ITEM.value-> ItemType.SINGLE_ITEM
            ItemType.COMBO_ITEM.value-> ItemType.COMBO_ITEM
            ItemType.MAIN_ITEM.value-> ItemType.MAIN_ITEM
            else->{ ItemType.NONE_ITEM }
        }
    }

    // 현재 선택된 옵션 아이템들의 코드를 모두 합쳐서 전달해줘야 한다.
    fun getSelectMainUnitItemCode(): String {
        // Missing codes add nothing, so the result is "" when no choice is selected or
        // rpstChoiList is null.
        var mainUnitItemCode = ""
        getSelectUnitItem().forEach { mainUnitItemCode += (it.optDtlCd?: "") }
        return mainUnitItemCode
    }

    // 대표 선택요리마다 선택된 세부 옵션 목록
    fun getSelectUnitItem(): List<OptionDetailData> {
        // Groups with no selected detail are skipped, so the result can be shorter than
        // rpstChoiList.
        return if (rpstChoiList == null) emptyList() else {
            val unitItem = ArrayList<OptionDetailData>()
            rpstChoiList!!.forEach { rpstContainer->
                val selectedData = rpstContainer.rpstChoiDtlList?.find { rpstDetailList-> rpstDetailList.isSelected }
                if (selectedData != null) unitItem.add(selectedData)
            }
            unitItem
        }
    }

    // 현재 점포에서 상품이 품절인지
    fun isItemSoldOut(): Boolean {
        // The check uses itemExpoCd only; options and sub-items are checked in getSoldOutList.
        return BrchInfoHolder.isSoldOut(itemExpoCd)
    }

    // 주문에 필요한 각 품절 리스트 반환 받기
    fun getSoldOutList(): ArrayList<SoldOutData> {
        var soldOutList = ArrayList<SoldOutData>()
        // The item itself is checked first, before any per-type checks.
        if (BrchInfoHolder.isSoldOut(itemExpoCd)) {
            soldOutList.add(SoldOutData(itemLclNm, itemNm, true))
            Logger.d("$itemLclNm, $itemNm 품절 O")
        } else Logger.d("$itemLclNm, $itemNm 품절 X")
        val itemType = getOrderItemType() // 주문하는 해당 상품타입

        when (itemType) {
            ItemType.MAIN_ITEM -> {
                val realItemCode = getSelectMainUnitItemCode() // 선택된 대표 선택요리 코드 조합
                // Same key as getMainItemPrice, except that here the key is "" rather than null
                // when rpstChoiList is absent.
                val mainUnitItem = rpstItemList?.find { it.rpstItemPath == realItemCode } // 선택 조합에 해당하는 하위 아이템
                if (BrchInfoHolder.isSoldOut(mainUnitItem?.itemExpoCd)) {
                    soldOutList.add(SoldOutData(null, null))
                    Logger.d("${mainUnitItem?.itemNo?: "-"} 품절 O")
                } else Logger.d("${mainUnitItem?.itemNo?: "-"} 품절 X")
                // Only the options of the matched unit are checked; the representative choices
                // themselves are not looked up by itemExpoCd here.
                mainUnitItem?.optChoiList?.forEach { subOptItem->
                    val selectDetailOption = subOptItem.optChoiDtlList?.find { it.isSelected }
                    selectDetailOption?.let {
                        if (BrchInfoHolder.isSoldOut(it.itemExpoCd)) {
                            soldOutList.add(SoldOutData(subOptItem.optClNm, selectDetailOption.optDtlNm))
                            Logger.d("${subOptItem.optClNm}, ${it.optDtlNm?: ""} 품절 O")
                        } else {
                            Logger.d("${subOptItem.optClNm}, ${it.optDtlNm?: ""} 품절 X")
                        }
                    }
                }
            }
            ItemType.COMBO_ITEM -> {
                // Each combo group adds at most one entry for its selected part and one per
                // sold-out selected option of that part.
                cmboChoiList?.map { comboItem->
                    val selectedCmboChoiDtlItem = comboItem.cmboChoiDtlList?.find { it.isSelected }
                    selectedCmboChoiDtlItem?.let { dtlInfo->
                        if (BrchInfoHolder.isSoldOut(dtlInfo.itemExpoCd)) {
                            soldOutList.add(SoldOutData(comboItem.itemLclNm, dtlInfo.itemNm))
                            Logger.d("${comboItem.itemLclNm}, ${dtlInfo.itemNm} 품절 O")
                        } else {
                            Logger.d("${itemLclNm}, ${dtlInfo.itemNm} 품절 X")
                        }
                        dtlInfo.optChoiList?.forEach { dtlOption->
                            val selectedOption = dtlOption.optChoiDtlList?.find { it.isSelected }
                            selectedOption?.let { option->
                                if (BrchInfoHolder.isSoldOut(option.itemExpoCd)) {
                                    soldOutList.add(SoldOutData(dtlOption.optClNm, option.itemNm))
                                    Logger.d("${dtlOption.optClNm}, ${option.itemNm} 품절 O")
                                } else {
                                    Logger.d("${dtlOption.optClNm}, ${option.itemNm?: ""} 품절 X")
                                }
                            }
                        }
                    }
                }
            }
            ItemType.SINGLE_ITEM -> {
                // Only selected options are checked; unselected sold-out options never appear in
                // the result.
                optChoiList?.forEach { optDomain->
                    val selectDomain = optDomain.optChoiDtlList?.find { it.isSelected }
                    selectDomain?.let { it ->
                        if (BrchInfoHolder.isSoldOut(it.itemExpoCd)) {
                            soldOutList.add(SoldOutData(optDomain.optClNm, it.optDtlNm))
                            Logger.d("${optDomain.optClNm}, ${it.optDtlNm?: ""} 품절 O")
                        } else {
                            Logger.d("${optDomain.optClNm}, ${it.optDtlNm?: ""} 품절 X")
                        }
                    }
                }
            }
            else -> { }
        }
        // The list's size is the number of sold-out parts; an empty list means every checked part
        // is available.
        Logger.d("품절 : ${soldOutList.size}개")
        return soldOutList
    }
}
