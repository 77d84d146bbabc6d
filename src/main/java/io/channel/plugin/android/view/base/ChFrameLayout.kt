/*
 * FrameLayout that replaces its XML background through overrideBackground at inflation and offers
 * a ColorSpec background setter; the Int setter is final and deprecated.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import io.channel.plugin.android.marker.LegacyColorSetterMarker

import io.channel.plugin.android.model.color.ColorSpec

open class ChFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ChannelThemedView {

    /**
     * Skipped when built in code without attributes, leaving the default background.
     */
    init {
        if (attrs != null) {
            overrideBackground(this, attrs)
        }
    }

    fun setBackgroundColor(colorSpec: ColorSpec) = super.setBackgroundColor(getThemedColor(this, colorSpec))

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setBackgroundColor(ColorSpec)"))
    final override fun setBackgroundColor(color: Int) = super.setBackgroundColor(color)
}
