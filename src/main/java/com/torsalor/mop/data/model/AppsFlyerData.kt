package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * sendEvent 요청 데이터: the AppsFlyer event name and its values.
 */
class AppsFlyerData {
    @SerializedName("eventName")
    var eventName: String? = null

    /**
     * With Any values, Gson reads JSON numbers as Double.
     */
    @SerializedName("eventValue")
    var eventValue: Map<String, Any>? = null
}
