/*
 * Holds one flat record of nullable fields and three nested lists, with no logic of its own; any
 * absent value stays null, so readers must null-check each field before use.
 */
package com.torsalor.mop.data.model.ticket

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property. Only
 * movieposturllist is a var, so it alone can be reassigned after construction, which changes that
 * instance's equality and hash results.
 */
data class CompleteInfo(
    val admisClassCd: String?,
    val admisClassCdNm: String?,
    val admisClassPopupNo: Int?,
    val areaCd: String?,
    val bokdNo: String?,
    val brchNm: String?,
    val brchNo: String?,
    val brchPopupNo: Int?,
    val dowCd: String?,
    val dowKorNm: String?,
    val drnkAddAt: String?,
    val friendYn: String?,
    val hotdealAchivQty: Int?,
    val hotdealAmt: Int?,
    val hotdealStatCd: Any?,
    val movieEngNm: String?,
    val movieKindCd: String?,
    val movieKindNm: String?,
    val movieNm: String?,
    val movieNo: String?,
    val movieOrgnNm: Any?,
    val moviegenredivlist: List<Moviegenredivlist>?,
    var movieposturllist: List<Movieposturllist>?,
    val personCnt: Int?,
    val playDe: String?,
    val playEndAt: String?,
    val playEndTime: String?,
    val playKindCd: String?,
    val playKindNm: String?,
    val playSchdlNo: String?,
    val playStartTime: String?,
    val privateYn: String?,
    val seatoccuplist: List<Seatoccuplist>?,
    val sellChnlCd: String?,
    val sellEndDt: String?,
    val sellPrdtKindCd: String?,
    val sellTranNo: String?,
    val storeNo: String?,
    val theabKindCd: String?,
    val theabKindNm: String?,
    val theabNm: String?,
    val theabNo: String?,
    val timesDivCd: String?,
    val timesDivNm: String?,
    val walletYn: String?
)
