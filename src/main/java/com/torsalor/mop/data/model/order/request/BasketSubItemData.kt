/*
 * Gives a sub-item by item code along with its list of BasketOptionData entries, and both fields
 * are nullable and default to null.
 */
package com.torsalor.mop.data.model.order.request

import com.google.gson.annotations.SerializedName

data class BasketSubItemData(
    /**
     * 상품코드
     */
    @SerializedName("itemNo")
    var itemNo: String? = null,

    /**
     * 옵션 목록 (BasketOptionData)
     */
    @SerializedName("itemOptList")
    var itemOptList: List<BasketOptionData>? = null
)
