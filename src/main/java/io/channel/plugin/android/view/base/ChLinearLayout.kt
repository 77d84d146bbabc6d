/*
 * LinearLayout that replaces its XML background through overrideBackground at inflation, with a
 * ColorSpec setter for later changes; the Int setter is final, deprecated and unthemed.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import io.channel.plugin.android.marker.LegacyColorSetterMarker

import io.channel.plugin.android.model.color.ColorSpec

internal open class ChLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), ChannelThemedView {
    init {
        if (attrs != null) {
            overrideBackground(this, attrs)
        }
    }

    /**
     * Resolves the spec to a color int through getThemedColor before the plain View setter.
     */
    fun setBackgroundColor(colorSpec: ColorSpec) = super.setBackgroundColor(getThemedColor(this, colorSpec))

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setBackgroundColor(ColorSpec)"))
    final override fun setBackgroundColor(color: Int) = super.setBackgroundColor(color)
}
