/*
 * Gson request body whose JSON keys come from each SerializedName, with mutable fields meant to be
 * filled after construction.
 */
package com.torsalor.mop.data.model.order.request

import com.google.gson.annotations.SerializedName
import app.types.YesNo

class BasketInsertData {

    @SerializedName("itemList")
    var itemList: List<BasketItemData>? = null

    /**
     * Starts as YesNo.NO's value rather than null, so this key always has a value.
     */
    @SerializedName("mappByPassAt")
    var mappByPassAt: String = YesNo.NO.value

    @SerializedName("storeNo")
    var storeNo: String? = null

    @SerializedName("brchNo")
    var brchNo: String? = null
}
