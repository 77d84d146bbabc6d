/*
 * Holds header display settings mapped from JSON by Gson. The back and close action names are
 * normalized only when read through their getters, so they come back ready to call as expressions.
 * The stored fields keep the raw text, and Gson and Java serialization both work on those fields.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeaderData : Serializable {
    @SerializedName("index")
    var index: Int? = null

    @SerializedName("division")
    var division: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("txtColor")
    var txtColor: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("overlay")
    var overlay: String? = null

    // Appends call parentheses when the action name has none
    @SerializedName("backAction")
    var backAction: String? = null
        get() {
            // For example, "goBack" returns "goBack()" and "goBack(1)" is returned as is. Null,
            // empty or blank values are also returned unchanged.
            if (!field.isNullOrBlank() && field?.last() != ')') {
                return field + "()"
            }
            return field
        }

    // Appends call parentheses when the action name has none
    @SerializedName("closeAction")
    var closeAction: String? = null
        get() = if (!field.isNullOrBlank() && field?.last() != ')') field + "()" else field

    @SerializedName("parentAction")
    var parentAction: String? = null

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("closeWithSamePath")
    var closeWithSamePath: Boolean = false

    @SerializedName("scrollBgColor")
    var scrollBgColor: String? = null

    @SerializedName("scrollTxtColor")
    var scrollTxtColor: String? = null
}
