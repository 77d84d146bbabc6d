/*
 * Gson-mapped Band share request carrying the text and route fields.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * 밴드 공유 데이터
 */
class BandShareData : ShareData {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("route")
    var route: String? = null
}
