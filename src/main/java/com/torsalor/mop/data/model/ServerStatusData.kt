/*
 * Gson model of a server status reply; if a field is absent, status stays "0000", msg stays empty
 * and both flags stay null.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

class ServerStatusData {
    @SerializedName("status")
    var status: String = "0000"

    @SerializedName("msg")
    var msg: String = ""

    @SerializedName("quavifen_yn")
    var quavifenYn: String? = null

    @SerializedName("appiron_yn")
    var appironYn: String? = null
}
