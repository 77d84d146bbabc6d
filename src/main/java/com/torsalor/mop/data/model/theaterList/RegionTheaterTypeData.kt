package com.torsalor.mop.data.model.theaterList

// 공통 인터페이스 정의
interface RegionTheaterTypeData {
    /**
     * Area fields are nullable; only brchNm and brchNo are declared non-null.
     */
    val areaCd: String?     // 지역 코드

    val areaCdNm: String?   // 지역 이름

    val areaBrchCnt: Int?       // 지역 별 지점 수

    val formBrchCnt: Int?

    val brchNm: String // 지점 이름

    val brchNo: String // 지점 번호
}
