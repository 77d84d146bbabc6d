package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName
import kr.co.belsanex.android.torsalor.model.TemplateInfo

/**
 * 템플릿 관련 API 계약(contract) 정의
 */
interface TemplateApi {
    /**
     * Request body sent with the torsalorId as its only field.
     */
    data class Request(
        @SerializedName("torsalorId")
        val torsalorId: String
    )

    /**
     * 템플릿 목록 응답
     */
    data class Response(
        @SerializedName("rspCode")
        val rspCode: String,

        @SerializedName("rspMsg")
        var rspMsg: String? = null,

        @SerializedName("templateList")
        var templateList: List<TemplateInfo>? = null
    )
}
