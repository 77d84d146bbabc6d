package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * confirm 요청 데이터: okFunc/cancelFunc are the JS functions run for each button, with
 * okData/cancelData (text or object) as their argument.
 */
class ConfirmData {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("okText")
    var okText: String? = null

    @SerializedName("cancelText")
    var cancelText: String? = null

    @SerializedName("okFunc")
    var okFunc: String? = null

    /**
     * Typed Any, as is cancelData: Gson gives a String for text, a map for a JSON object and a
     * Double for a number.
     */
    @SerializedName("okData")
    var okData: Any? = null

    @SerializedName("cancelFunc")
    var cancelFunc: String? = null

    @SerializedName("cancelData")
    var cancelData: Any? = null
}
