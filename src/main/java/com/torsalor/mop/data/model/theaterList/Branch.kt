package com.torsalor.mop.data.model.theaterList

/**
 * 극장/지역극장 리스트를 위한 Domain Model
 */
data class Branch(
    override val brchNm: String,
    override val brchNo: String,
    override val areaBrchCnt: Int,
    override val formBrchCnt: Int,
    override val areaCd: String,
    override val areaCdNm: String,
    // 아래부터 optional
    val areaCdEngNm: String? = null,
    val areaOnlineExpoAt: String? = null,
    val brchBokdUnableAt: String? = null,
    val brchEngNm: String? = null,
    val brchFavorAt: String? = null,
    val brchFormAt: String? = null,
    val brchOnlineExpoAt: String? = null,
    val brchOnlineExpoStatCd: String? = null,
    val brchOnlineExpoStatCdNm: String? = null,
    val brchPopupAt: String? = null,
    val brchPopupNo: Int? = null,
    val playDe: String? = null,
    val spcExistsAt: String? = null,
    val brchDist: Double? = null,
) : BaseBranch, RegionTheaterTypeData
