/*
 * Extensions that turn a Channel's color and brightness into color specs and visibility checks,
 * using fixed thresholds.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.color.ColorSpec

private const val TEXT_COLOR_BRIGHTNESS_THRESHOLD = 0.64

val Channel.channelColorSpec: ColorSpec.Argb
    get() = ColorSpec.Argb(argb = this.color)

val Channel.textColorSpec: ColorSpec
    get() {
        // A brightness above 0.64, such as 0.7, picks black text; 0.64 or lower picks white.
        val isLightMode = brightness > TEXT_COLOR_BRIGHTNESS_THRESHOLD
        val semanticColorRes = when (isLightMode) {
            true -> R.color.ch_bgtxt_absolute_black_dark
            false -> R.color.ch_bgtxt_absolute_white_dark
        }
        return ColorSpec.Semantic(colorRes = semanticColorRes)
    }

/**
 * In dark mode, brightness under 0.17 counts as hard to see; in light mode, brightness over 0.975
 * does.
 */
fun Channel.isBackgroundHardToSee(isDarkMode: Boolean): Boolean {
    return if (isDarkMode) {
        brightness < BACKGROUND_DARK_THRESHOLD
    } else {
        brightness > BACKGROUND_BRIGHT_THRESHOLD
    }
}

/**
 * Icons use wider bounds than backgrounds, so a brightness of 0.8 is hard to see in light mode
 * only.
 */
fun Channel.isIconHardToSee(isDarkMode: Boolean): Boolean {
    return if (isDarkMode) {
        brightness < ICON_DARK_THRESHOLD
    } else {
        brightness > ICON_BRIGHT_THRESHOLD
    }
}

private const val BACKGROUND_DARK_THRESHOLD = 0.17
private const val BACKGROUND_BRIGHT_THRESHOLD = 0.975
private const val ICON_DARK_THRESHOLD = 0.38
private const val ICON_BRIGHT_THRESHOLD = 0.735
