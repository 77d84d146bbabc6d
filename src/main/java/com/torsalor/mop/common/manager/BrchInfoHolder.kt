package com.torsalor.mop.common.manager

import app.types.YesNo
import com.torsalor.mop.data.model.order.BasketCountData
import com.torsalor.mop.data.model.order.BrchInfoData

/**
 * 모바일오더 선택 점포 정보와 장바구니 상태
 */
object BrchInfoHolder {

    /** 품절 상품의 노출 코드 (itemExpoCd) */
    private const val SOLD_OUT_EXPO_CODE = "SOLDOUT"

    private var selectedBrch: BrchInfoData? = null

    private var previousBrch: BrchInfoData? = null

    private var basketCount: BasketCountData? = null

    /** 현재 선택된 점포 */
    @get:JvmName("brchInfoValue")
    val brchInfo: BrchInfoData? get() = selectedBrch

    fun getBrchInfo(): BrchInfoData? = selectedBrch

    /** 바로 전에 선택되어 있던 점포 */
    fun getPreBrchInfo(): BrchInfoData? = previousBrch

    /** 점포 선택. 이전 점포는 getPreBrchInfo 로 남는다. */
    fun setBrchInfo(info: BrchInfoData?) {
        // Compares references, so setting the same object again keeps the older previous branch.
        // Setting null keeps the current branch as the previous one.
        if (selectedBrch !== info) previousBrch = selectedBrch
        selectedBrch = info
    }

    fun hasBrchInfo(): Boolean = selectedBrch != null

    /** 선택 점포가 오늘 영업 중이고 주문 가능한지 */
    fun isOrderAvailable(): Boolean {
        val brch = selectedBrch ?: return false
        // Both flags must equal YES; a null or any other value means ordering is not possible.
        return brch.todayOpentAt == YesNo.YES.value && brch.openAt == YesNo.YES.value
    }

    /** 서버가 알려준 장바구니 개수와 점포 */
    fun updateBasketCount(count: BasketCountData) {
        basketCount = count
    }

    /**
     * Before any update the count is unknown and is treated as empty.
     */
    fun isBasketEmpty(): Boolean = (basketCount?.basketCnt ?: 0) == 0

    /**
     * 장바구니를 비우지 않고 담을 수 있는지: 장바구니가 비었거나, 담긴 상품이 선택 점포의 것일 때.
     */
    fun canInsertWithoutReplace(): Boolean =
        isBasketEmpty() || basketCount?.brchNo == null || basketCount?.brchNo == selectedBrch?.brchNo

    /** 노출 코드로 품절 여부 판별 */
    fun isSoldOut(itemExpoCd: String?): Boolean = SOLD_OUT_EXPO_CODE.equals(itemExpoCd, ignoreCase = true)
}
