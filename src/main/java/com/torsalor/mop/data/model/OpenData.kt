/*
 * Holds Gson-bound options on top of SetHeaderData, with every field nullable except netKey, and a
 * domain value that is rewritten on read.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName
import com.torsalor.mop.common.extension.toFullUrl

class OpenData : SetHeaderData() {

    @SerializedName("isClose")
    var isClose: Boolean? = null

    @SerializedName("isCloseAll")
    var isCloseAll: Boolean? = null

    @SerializedName("animation")
    var animation: String? = null

    @SerializedName("refresh")
    var refresh: Boolean? = null

    @SerializedName("params")
    var params: Map<String, Any>? = null

    @SerializedName("netKey")
    var netKey: String = ""

    @SerializedName("domain")
    var domain: String? = null
        get() {
            // Each read passes the stored value through toFullUrl, while null stays null.
            return field?.toFullUrl()
        }

}
