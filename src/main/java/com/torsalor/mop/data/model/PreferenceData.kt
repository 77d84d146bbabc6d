/*
 * Holds a Gson-bound key and value entry, and rebuilds it as a JsonObject on demand.
 */
package com.torsalor.mop.data.model

import app.types.YesNo
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

class PreferenceData {

    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName(value = "encryption")
    var encryption: String = YesNo.NO.value

    @SerializedName("callback")
    var callback: String? = null

    /**
     * Rebuilt on each call from the current fields, mapping null to an empty string; encryption is
     * left out.
     */
    val data: () -> JsonObject = {
        JsonObject().apply {
            addProperty("key", key ?: "")
            addProperty("value", value ?: "")
            addProperty("callback", callback ?: "")
        }
    }

}
