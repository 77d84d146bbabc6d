package com.torsalor.mop.data.model

import androidx.annotation.StringRes

/**
 * 앱 무결성 체크 데이터 클래스
 */
data class AppIronData(
    val success: Boolean,
    val goMarket: Boolean,
    @StringRes val message: Int? = null,
)
