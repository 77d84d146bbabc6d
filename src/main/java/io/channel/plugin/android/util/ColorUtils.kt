/*
 * Extension that replaces a packed color's alpha channel with a ratio in 0.0 to 1.0, scaled to the
 * 0 to 255 byte range.
 */
@file:JvmName("ColorUtils")

package io.channel.plugin.android.util

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils

@ColorInt
fun @receiver:ColorInt Int.setAlpha(@FloatRange(from = 0.0, to = 1.0) alphaRatio: Double): Int {
    require(alphaRatio in 0.0..1.0) { "alphaRatio must be between 0.0 and 1.0 [input : $alphaRatio]" }
    // The scaled value is truncated, so 0.5 gives 127 rather than 128, and 1.0 gives 255.
    return ColorUtils.setAlphaComponent(this, (alphaRatio * 255).toInt())
}
