package com.torsalor.mop.presentation.util

/**
 * 옵션 표시를 위한 공통 데이터 클래스
 */
data class OptionDisplay constructor(
    val text: String,
    val price: Int,
    val isSoldOut: Boolean = false,
    val isFirstOption: Boolean = false
)
