package com.torsalor.mop.data.model.theaterList

/**
 * Branch contract; both getters are declared never null.
 */
interface BaseBranch {

    /**
     * Same names and types as in RegionTheaterTypeData, but without the area fields.
     */
    val brchNm: String // 지점 이름

    val brchNo: String // 지점 번호
}
