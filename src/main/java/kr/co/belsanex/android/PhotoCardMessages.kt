/*
 * Defines Gson-mapped JSON bodies with the same request fields as PhotoCardApi, but a response
 * holding only rspCode and an optional rspMsg.
 */
package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName

interface PhotoCardMessages {
    /*
     * 요청
     */
    data class Request(
        @SerializedName("torsalorId") val torsalorId: String,
        @SerializedName("photocardId") val photocardId: Int
    )

    /*
     * 응답
     */
    data class Response(
        @SerializedName("rspCode") val rspCode: String,
        @SerializedName("rspMsg") var rspMsg: String? = null
    )
}
