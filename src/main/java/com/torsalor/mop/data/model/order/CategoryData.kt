package com.torsalor.mop.data.model.order

import com.google.gson.annotations.SerializedName

/**
 * 카테고리 데이터 클래스.
 */
data class CategoryData(
    @SerializedName("exhbtClNo")
    var exhbtClNo: Int? = null,

    @SerializedName("exhbtClNm")
    var exhbtClNm: String? = null
)
