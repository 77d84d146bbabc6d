/*
 * Carries one branch record, usable wherever RegionTheaterTypeData is expected.
 */
package com.torsalor.mop.data.model.theaterList

/**
 * Only brchNo and brchNm are non-null; every other field may be absent, and brchOnlineExpoStatCd
 * is untyped.
 */
data class RecentBrch(
    override val brchNo: String,
    override val brchNm: String,
    override val areaCd: String?,
    override val areaCdNm: String?,
    override val areaBrchCnt: Int?,
    override val formBrchCnt: Int?,
    val brchBokdUnableAt: String?,
    val brchDist: Double?,
    val brchOnlineExpoStatCd: Any?,
    val formAt: String?,
    val latestFstRegDt: String?,
    val rank: Int?,
    val spcExistsAt: String?
) : RegionTheaterTypeData
