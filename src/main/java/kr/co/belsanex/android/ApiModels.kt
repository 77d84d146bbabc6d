/*
 * Gson-mapped request and response bodies for a photocard call, nested as data classes in one
 * interface. Request requires only torsalorId and backType; the remaining fields are nullable with
 * null defaults, except templateId and poseId, which default to -1.
 */
package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName

interface ApiModels {
    data class Response(
            @SerializedName("rspCode") val rspCode: String,
            @SerializedName("rspMsg") val rspMsg: String,
            @SerializedName("photocardId") val photocardId: Int,
            @SerializedName("reservNo") val reservNo: String,
            @SerializedName("expireDate") val expireDate: String
    )
    data class Request(

            @SerializedName("torsalorId") val torsalorId: String,
            @SerializedName("backType") val backType: String,
            @SerializedName("koreanTitle") val koreanTitle: String? = null,
            @SerializedName("englishTitle") val englishTitle: String? = null,
            @SerializedName("showType") val showType: String? = null,
            @SerializedName("filmRating") val filmRating: String? = null,
            @SerializedName("playDate") val playDate: String? = null,
            @SerializedName("playTime") val playTime: String? = null,
            @SerializedName("cinemaName") val cinemaName: String?= null,
            @SerializedName("screenName") val screenName: String?= null,
            @SerializedName("viewCnt") val viewCnt: String? = null,
            @SerializedName("templateId") val templateId: Int = -1,
            @SerializedName("poseId") val poseId: Int = -1
    ) {
        /**
         * Constants for backType. The constructor accepts any String, so nothing limits backType
         * to these two values.
         */
        companion object {
            const val BACK_TYPE_N = "N"
            const val BACK_TYPE_R = "R"
        }
    }
}
