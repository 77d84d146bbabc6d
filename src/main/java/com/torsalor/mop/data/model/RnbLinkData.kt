package com.torsalor.mop.data.model

import androidx.annotation.DrawableRes
import app.types.MenuTagType

/**
 * Entry in the RNB menu; link and isNew are mutable and can change after it is built.
 */
data class RnbLinkData(
    val menuTagType: MenuTagType,
    val text: String = "",
    var link: String? = null,
    @DrawableRes val image: Int? = null,
    var isNew: Boolean = false,
    val needLogin: Boolean = false, // 로그인 처리 여부
    val needLoginAndPageMove: Boolean = false // 로그인 처리 후 페이지 이동 여부
)
