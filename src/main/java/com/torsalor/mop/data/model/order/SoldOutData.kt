package com.torsalor.mop.data.model.order

/**
 * 옵션 품절 데이터 클래스. (품절의 옵션명(optionTitle)과 옵션값(optionValue))
 */
data class SoldOutData(
    var optionTitle: String?,
    var optionValue: String?,

    /**
     * 최상위 품절 여부.
     */
    var isRoot: Boolean = false
)
