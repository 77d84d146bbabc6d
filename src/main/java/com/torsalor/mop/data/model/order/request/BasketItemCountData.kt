/*
 * Pairs a basket item ID with its total quantity for Gson, and the quantity defaults to 1 when not
 * given.
 */
package com.torsalor.mop.data.model.order.request

import com.google.gson.annotations.SerializedName

class BasketItemCountData(
    /**
     * 장바구니 item ID
     */
    @SerializedName("basketId")
    var basketId: String? = null,

    /**
     * 총수량
     */
    @SerializedName("totalQty")
    var totalQty: Int = 1
)
