/*
 * Holds the settings for one header button, mapped from JSON by Gson and Java-serializable.
 */
package com.torsalor.mop.data.model

import app.types.CornerStyle
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeaderButtonData : Serializable{
    @SerializedName("image")
    var image: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("txtColor")
    var txtColor: String? = null

    @SerializedName("txtColorDisable")
    var txtColorDisable: String? = null

    /**
     * Defaults to CornerStyle.NONE when the JSON has no txtBgType key.
     */
    @SerializedName("txtBgType")
    var txtBgType: CornerStyle = CornerStyle.NONE

    @SerializedName("txtBgColor")
    var txtBgColor: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("target")
    var target: String? = null

    @SerializedName("scrollColor")
    var scrollColor: String? = null

    /**
     * Declared as Any, so Gson fills it with whatever shape the JSON holds: a map for an object, a
     * list for an array, or a string, double or boolean.
     */
    @SerializedName("params")
    var params: Any? = null

    /**
     * Stays 1 when the key is absent.
     */
    @SerializedName("borderWidth")
    var borderWidth: Float = 1f

    @SerializedName("badge")
    var badge: Int? = null

    @SerializedName("callback")
    var callback: String? = null
}
