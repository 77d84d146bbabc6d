/*
 * Defines the Gson-mapped JSON bodies for a photo card call: a request with torsalorId and
 * photocardId, and a response with rspCode, optional rspMsg and photocard.
 */
package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName

interface PhotoCardApi {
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
        @SerializedName("rspMsg") var rspMsg: String? = null,
        @SerializedName("photocard") var photocard: PhotoCard? = null,
    )
}
