/*
 * Gson maps the uppercase JSON keys of one policy agreement record onto readable, non-null,
 * read-only properties.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

data class AgreeSettingData(
    @SerializedName("POLIC_AGREE_DIV_CD")
val agreeCode   : String,

    @SerializedName("POLIC_AGREE_AT")
    val agreeAt     : String,

    @SerializedName("LST_UPT_DT_FMT")
    val agreeDate   : String
)
