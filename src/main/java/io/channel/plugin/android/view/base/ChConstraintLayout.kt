/*
 * ConstraintLayout whose XML background is replaced through overrideBackground at inflation, with
 * a ColorSpec setter for later changes; the raw Int setter is kept final and deprecated.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import io.channel.plugin.android.marker.LegacyColorSetterMarker

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ChannelThemedView {

    init {
        if (attrs != null) {
            overrideBackground(this, attrs)
        }
    }

    /**
     * Resolves the spec to a color int through getThemedColor, then uses the plain View background
     * setter.
     */
    fun setBackgroundColor(colorSpec: ColorSpec) = super.setBackgroundColor(getThemedColor(this, colorSpec))

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setBackgroundColor(ColorSpec)"))
    final override fun setBackgroundColor(color: Int) = super.setBackgroundColor(color)
}
