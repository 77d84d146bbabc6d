package io.channel.plugin.android.model.color

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import io.channel.plugin.android.util.setAlpha

/**
 * A colour given either as a fixed ARGB value or as a colour resource resolved against the
 * current theme (with an alpha ratio applied on top).
 */
sealed class ColorSpec {
    data class Argb(@ColorInt val argb: Int) : ColorSpec() {
        @get:ColorInt
        val colorInt: Int
            get() = argb

        /**
         * Returns a new Argb. The receiver is left unchanged.
         */
        fun withAlpha(alphaRatio: Double): Argb = Argb(argb.setAlpha(alphaRatio))
    }

    data class Semantic @JvmOverloads constructor(
        @ColorRes val colorRes: Int,
        val alpha: Double = 1.0,
    ) : ColorSpec() {
        /**
         * The same value as alpha, under another name.
         */
        val alphaRatio: Double
            get() = alpha

        @get:ColorRes
        val colorResId: Int
            get() = colorRes

        /**
         * Replaces the ratio instead of multiplying it: Semantic(r, 0.5).withAlpha(0.5) still has
         * alpha 0.5.
         */
        fun withAlpha(alphaRatio: Double): Semantic = copy(alpha = alphaRatio)
    }

    companion object {
        @JvmField
        val TRANSPARENT: ColorSpec = Argb(Color.TRANSPARENT)
    }
}
