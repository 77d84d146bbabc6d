package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * alert 요청 데이터: okFunc is the JS function run on OK, with okData (text or object) as its
 * argument.
 */
class AlertData {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("okText")
    var okText: String? = null

    @SerializedName("okFunc")
    var okFunc: String? = null

    /**
     * Any lets Gson hold either text or a parsed object, which arrives as a map.
     */
    @SerializedName("okData")
    var okData: Any? = null
}
