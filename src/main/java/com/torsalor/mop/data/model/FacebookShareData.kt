/*
 * Gson-mapped Facebook share request carrying the title and url fields.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * 페이스북 공유 데이터
 */
class FacebookShareData : ShareData {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var url: String? = null
}
