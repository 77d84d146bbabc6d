/*
 * Gson models for a filter-list call: a request carrying torsalorId and a response with rspCode,
 * an optional message and an optional FilterInfo list.
 */
package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName
import kr.co.belsanex.android.torsalor.model.FilterInfo

internal interface MovieApiModels {
    data class Response(
        @SerializedName("rspCode")
        val rspCode: String,
        @SerializedName("rspMsg")
        var rspMsg: String? = null,
        @SerializedName("filterList")
        var filterList: List<FilterInfo>? = null
    )

    data class Request(
        @SerializedName("torsalorId")
        val torsalorId: String
    )
}
