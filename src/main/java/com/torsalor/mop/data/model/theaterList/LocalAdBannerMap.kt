/*
 * Holds one banner record as an immutable value; every field is nullable and several are typed
 * Any?, so readers must null-check and cast before use.
 */
package com.torsalor.mop.data.model.theaterList

/**
 * Equality, hashCode and copy cover all eighteen constructor properties, so two banners differing
 * in any field are unequal.
 */
data class LocalAdBannerMap(
    val bannerExpoAt: String?,
    val bannerExpoEndDe: String?,
    val bannerExpoStartDe: String?,
    val bannerFrontImgNm: Any?,
    val bannerFrontImgNo: Any?,
    val bannerHtmlUseAt: String?,
    val bannerImgNo: Int?,
    val bannerKindCd: String?,
    val bannerLinkCn: String?,
    val bannerLinkDivCd: Any?,
    val bannerLinkUrl: Any?,
    val bannerNo: Int?,
    val bannerObjCd: String?,
    val bannerRplWordsCn: String?,
    val bannerTitle: String?,
    val frontRplWordsCn: String?,
    val fstRegDt: String?,
    val imgFilePathNm: String?
)
