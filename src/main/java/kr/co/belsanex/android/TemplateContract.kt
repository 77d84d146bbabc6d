/*
 * Gson-mapped request and reply for a template call keyed by torsalorId and templateId; the reply
 * carries only a code and an optional message.
 */
package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName

interface TemplateContract {
    data class Request(
        @SerializedName("torsalorId")
        val torsalorId: String,

        @SerializedName("templateId")
        val templateId: Int
    )

    data class Response(
        @SerializedName("rspCode")
        val rspCode: String,

        // 응답 시 오류메세지
        @SerializedName("rspMsg")
        var rspMsg: String? = null
    )
}
