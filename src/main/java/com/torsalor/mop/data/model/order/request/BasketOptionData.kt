/*
 * Names one option by its item code, and that code is required and non-null.
 */
package com.torsalor.mop.data.model.order.request

import com.google.gson.annotations.SerializedName

data class BasketOptionData(
    /**
     * 상품코드
     */
    @SerializedName("itemNo")
    val itemNo: String
)
