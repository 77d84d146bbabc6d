/*
 * Holds one club service entry as read by Gson, with its type code deserialized into ClubInfo.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName
import com.torsalor.mop.common.datatype.ClubInfo

/**
 * Every field is nullable and defaults to null, so a JSON key that is missing leaves its property
 * null.
 */
data class ClubData(
    @SerializedName("svcTyCd") val svcTyCd: ClubInfo? = null,
    @SerializedName("svcTyNm") val svcTyNm: String? = null,
    @SerializedName("mbshipJoinAgreeDe") val mbshipJoinAgreeDe: String? = null,
    @SerializedName("svcUtilStatCd") val svcUtilStatCd: String?= null,
    @SerializedName("svcUtilStatNm") val svcUtilStatNm: String? = null,
    @SerializedName("joinMbNm") val joinMbNm: String? = null,
    @SerializedName("svcExpoRank") val svcExpoRank: String? = null,
    @SerializedName("mbNm") val mbNm: String? = null,
)
