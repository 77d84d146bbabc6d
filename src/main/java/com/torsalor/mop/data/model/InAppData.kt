package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * 인앱 메시지(공지) 데이터
 */
data class InAppData(
    @SerializedName("notiCn") val notiCn: String? = null,           // 내용
    @SerializedName("notiLinkUrl") val notiLinkUrl: String? = null, // 버튼 링크 URL
    @SerializedName("notiBtnNm") val notiBtnNm: String? = null,     // 버튼 명칭
)
