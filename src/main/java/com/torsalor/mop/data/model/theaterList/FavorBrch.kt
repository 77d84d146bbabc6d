/*
 * Holds one record whose six overridden properties satisfy RegionTheaterTypeData, so it can sit in
 * lists of that type, while thirteen more nullable fields are reachable only through FavorBrch
 * itself.
 */
package com.torsalor.mop.data.model.theaterList

data class FavorBrch(
    override val brchNo: String,
    override val brchNm: String,
    override val areaCd: String?,
    override val areaCdNm: String?,
    override val areaBrchCnt: Int?,
    override val formBrchCnt: Int?,
    val areaCdEngNm: String?,
    val brchBokdUnableAt: String?,
    val brchDist: Double?,
    val brchEngNm: String?,
    val brchOnlineExpoAt: String?,
    val brchOnlineExpoStatCd: Any?,
    val brchOnlineExpoStatCdEngNm: Any?,
    val brchOnlineExpoStatCdNm: Any?,
    val brchPopupAt: String?,
    val brchPopupNo: Int?,
    val favorRank: Int?,
    val formAt: String?,
    val spcExistsAt: String?
) : RegionTheaterTypeData
