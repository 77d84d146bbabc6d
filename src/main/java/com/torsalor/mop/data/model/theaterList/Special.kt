package com.torsalor.mop.data.model.theaterList

/**
 * @property brchNo 영화관 번호
 * @property brchNm 영화관 명
 * @property areaCd 권역 코드
 * @property areaCdNm 권역 명
 * @property areaBrchCnt 해당 권역 영화관 수
 * @property areaCdEngNm 권역 영문명
 * @property areaOnlineExpoAt 온라인 전시 여부(Y/N)
 * @property brchBokdUnableAt 예매 가능 여부(Y-예매불가능)
 * @property brchEngNm 영화관 영문 명
 * @property brchFormAt 직영, 위탁 여부
 * @property brchOnlineCinemaDesc 온라인 전시 설명 명
 * @property brchOnlineExpoAt 온라인 전시 여부
 * @property brchOnlineExpoStatCd 온라인 전시 상태 코드
 * @property brchOnlineExpoStatCdNm 온라인 전시 상태 명
 * @property brchPopupAt 팝업 체크 여부(Y/N) (0,1)
 * @property oriAreaCd 원본 지역코드
 */
data class Special(
    override val brchNo: String,
    override val brchNm: String,
    override val areaCd: String?,
    override val areaCdNm: String?,
    override val areaBrchCnt: Int?,
    override val formBrchCnt: Int?,
    val areaCdEngNm: String?,
    val areaOnlineExpoAt: String?,
    val brchBokdUnableAt: String?,
    val brchEngNm: String?,
    val brchFormAt: String?,
    val brchImgOrd: Any?,
    val brchImgPath: Any?,
    val brchOnlineCinemaDesc: String?,
    val brchOnlineExpoAt: String?,
    val brchOnlineExpoStatCd: String?,
    val brchOnlineExpoStatCdNm: String?,
    val brchPopupAt: String?,
    val brchPopupNo: Int?,
    val oriAreaCd: String?,
    val spcExistsAt: String?,
) : RegionTheaterTypeData
