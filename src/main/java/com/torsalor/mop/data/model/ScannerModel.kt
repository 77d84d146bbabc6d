/*
 * Maps a scanner payload's optional callback via Gson and carries a result that is turned into
 * JSON on demand.
 */
package com.torsalor.mop.data.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ScannerModel {
    @SerializedName("data")
    var data: ScannerData? = null

    var result: ScannerResultData = ScannerResultData()

    class ScannerData {
        @SerializedName("callback")
        var callback: String? = null
    }

    class ScannerResultData {
        var success: Int = 0
        var code: String? = null
        /**
         * This is a lambda, so each call builds a new JsonObject from the success and code values
         * current at that moment.
         */
        val data = { JsonObject().apply { addProperty("success", success); addProperty("code", code) } }
    }
}
