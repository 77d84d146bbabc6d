/*
 * Holds one branch record as an immutable value, with equals, hashCode, copy and toString
 * generated from all seventeen constructor properties.
 */
package com.torsalor.mop.data.model.theaterList

/**
 * Only brchNo and brchNm, which override BaseBranch, are non-null; every other field accepts null,
 * and the three Any? fields take a value of any type.
 */
data class TheabAutoSelected(
    override val brchNo: String,
    override val brchNm: String,
    val areaCd: String?,
    val areaCdEngNm: String?,
    val areaCdNm: String?,
    val autoRank: Int?,
    val brchBokdUnableAt: String?,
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
) : BaseBranch
