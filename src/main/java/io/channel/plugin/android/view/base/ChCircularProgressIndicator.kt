/*
 * Material circular progress indicator whose indicator color and background are taken from themed
 * lookups of the inflation attributes; later color changes go through the ColorSpec setter.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.R
import com.google.android.material.progressindicator.CircularProgressIndicator

import io.channel.plugin.android.marker.LegacyColorSetterMarker

import io.channel.plugin.android.model.color.ColorSpec

internal class ChCircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.circularProgressIndicatorStyle,
) : CircularProgressIndicator(context, attrs, defStyle), ChannelThemedView {
    init {
        if (attrs != null) {
            getThemedColor(this, attrs, R.attr.indicatorColor)?.let {
                setIndicatorColor(it)
            }
            overrideBackground(this, attrs)
        }
    }

    /**
     * Resolves the spec to one color and passes it as a single-element vararg to the parent.
     */
    fun setIndicatorColor(colorSpec: ColorSpec) = super.setIndicatorColor(getThemedColor(this, colorSpec))

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setIndicatorColor(ColorSpec)"))
    override fun setIndicatorColor(vararg indicatorColors: Int) = super.setIndicatorColor(*indicatorColors)
}
