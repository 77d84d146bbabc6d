/*
 * Immutable value for one entry of the alarm list; with no @SerializedName, each property name
 * must match its JSON key exactly.
 */
package com.torsalor.mop.data.model

/**
 * Any? fields accept whatever JSON type arrives.
 */
data class AlarmListData(
    val etiqtAt: String,
    val etiqtEndDt: Any?,
    val etiqtStartDt: Any?,
    val fstRegDt: String,
    val fstRegrNo: Int,
    val imgLinkUrl: Any?,
    val inappAt: String,
    val labelCd: String?,
    val lstUptDt: String,
    val lstUptrNo: Any?,
    val mbNo: Int,
    val mngrSn: Any?,
    val notiCn: String?,
    val notiLinkUrl: String?,
    val notiNm: String,
    val notiTitle: String?,
    val notiboxNo: Int,
    val readAt: String,
    val readDt: Any?,
    val rowNum: Int,
    val sndDivCd: String,
    val sndDt: String?
)
