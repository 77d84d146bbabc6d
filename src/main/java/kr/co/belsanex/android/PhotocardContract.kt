/*
 * Gson-mapped bodies for a photocard list query: the request sends the key plus a print-status
 * filter, and the reply returns a code, an optional message and an optional photocard list.
 */
package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName

interface PhotocardContract {
    data class Request(
        // Key
        @SerializedName("torsalorId")
        val torsalorId: String,

        // 프린트 상태(WAIT:인출대기,PRINTED:인출완료,ALL:전체)
        @SerializedName("searchType")
        val searchType: String

    ) {
        /**
         * Each label equals its constant name, so label can fill searchType.
         */
        enum class PrintStatus(var label: String) {
            WAIT("WAIT"),
            PRINTED("PRINTED"),
            ALL("ALL")
        }
    }

    data class Response(

        // 응답코드
        @SerializedName("rspCode")
        val rspCode: String,

        // 응답 시 오류메세지
        @SerializedName("rspMsg")
        var rspMsg: String? = null,

        // 포토카드 목록
        @SerializedName("photocardList")
        var photocardList: List<PhotoCard>? = null
    )
}
