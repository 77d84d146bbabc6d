/*
 * Wraps a list of BasketItemCountData, which Gson writes under the basketList key.
 */
package com.torsalor.mop.data.model.order.request

import com.google.gson.annotations.SerializedName

data class BasketItemCountModel(
    @SerializedName("basketList")
    var basketList: List<BasketItemCountData>? = null
)
