package com.torsalor.mop.data.model.theaterList

/**
 * Only brchNo and brchNm are non-null; every other field, including the RegionTheaterTypeData
 * overrides, may be null. So callers must handle a missing distance, coordinates or flag strings.
 */
data class BrchDistance(
    override val brchNo: String, // 지점번호
    override val brchNm: String, // 지점명
    override val areaCd: String?,
    override val areaCdNm: String?,
    override val areaBrchCnt: Int?,
    override val formBrchCnt: Int?,
    val areaNm: String?, // 지역명
    val brchBokdUnableAt: String?, // 지점예매불가여부
    val brchDist: Double?, // 가까운지점 거리정보
    val brchEngNm: String?, // 지점 영문명
    val brchLat: Double?, // 위도
    val brchLon: Double?, // 경도
    val brchOnlineExpoAt: String?, // 지점온라인노출여부
    val brchOnlineExpoStatCd: String?, // 지점온라인노출상태코드
    val brchOnlineExpoStatCdNm: String?, // 지점온라인노출상태명
    val cnt: Int?,
    val formAt: String?, // 지점포맷여부
    val mCnt: Int?,
    val mobileOrderUseAt: String?, // 모바일오더사용여부
    val spcExistsAt: String?, // 스페셜관여부
    val storeNo: String? // 매장번호
): RegionTheaterTypeData{
    }
