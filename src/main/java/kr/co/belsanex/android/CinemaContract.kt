package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName

import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo

/**
 * 영화관 정보 조회 요청, 응답
 */
interface CinemaContract {

    /**
     * Sent as the only key; the same torsalorId field name is used by the other contracts.
     */
    data class Request(
        // 업체 고유번호
        @SerializedName("torsalorId")
        val torsalorId: String
    )

    /**
     * cinemaList stays null if the server sends no list; check rspCode before reading it.
     */
    data class Response(

        // 응답코드
        @SerializedName("rspCode")
        val rspCode: String,

        // 응답시 오류메세지
        @SerializedName("rspMsg")
        var rspMsg: String? = null,

        // 영화관 목록
        @SerializedName("cinemaList")
        var cinemaList: List<CinemaInfo>? = null
    )
}
