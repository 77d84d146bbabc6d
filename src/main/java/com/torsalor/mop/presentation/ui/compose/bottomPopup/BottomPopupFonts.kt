package com.torsalor.mop.presentation.ui.compose.bottomPopup

import com.torsalor.mop.R

/* Font resources of the bottom popups. */

internal val boldFont: Int = R.font.spoqa_han_sans_neo_bold

/**
 * Same resource as defaultFontRes, but visible only inside this module.
 */
internal val regularFont: Int = R.font.spoqa_han_sans_neo_regular

/**
 * Reached through a function call.
 */
object FontRes {
    /** The display font of the bottom banner titles. */
    fun dbheavent(): Int = R.font.dbheavent
}

/** The regular text font, for screens that take a font resource. */
val defaultFontRes: Int = R.font.spoqa_han_sans_neo_regular
