/*
 * Maps intro ad JSON with Gson. Every property is nullable and defaults to null, so any missing
 * key stays null.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

data class IntroData(
    @SerializedName("appIntroAdNo") var appIntroAdNo: String? = null,
    @SerializedName("appIntroExpoEndDe") var appIntroExpoEndDe: String? = null,
    @SerializedName("bImgPath") var bImgPath: String? = null,
    @SerializedName("bFileNm") var bFileNm: String? = null,
    @SerializedName("fImgPath") var fImgPath: String? = null,
    @SerializedName("fFileNm") var fFileNm: String? = null,
    @SerializedName("lstUptDt") var lstUptDt: Long? = null
)
