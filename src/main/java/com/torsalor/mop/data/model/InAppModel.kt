package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * 자동로그인/세션체크 응답의 인앱 메시지 목록
 */
data class InAppModel(
    @SerializedName("list") val list: ArrayList<InAppData>? = null,
)
