/*
 * Image view whose XML tint and background go through themed lookups at inflation.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet

import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageView

import io.channel.plugin.android.marker.LegacyColorSetterMarker

import io.channel.plugin.android.model.color.ColorSpec

open class ChImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), ChannelThemedView {

    init {
        if (attrs != null) {
            // The attribute path keeps a full state list and applies it as an image tint list with
            // SRC_IN.
            getThemedStateColorList(this, attrs, R.attr.tint)?.let { setTint(it) }
            overrideBackground(this, attrs)
        }
    }

    /**
     * Uses a color filter, separate from the tint list, so setting or clearing it leaves any tint
     * list from the attributes in place; null clears the filter.
     */
    fun setTint(spec: ColorSpec?) = if (spec == null) {
        super.setColorFilter(null)
    } else {
        super.setColorFilter(getThemedColor(this, spec), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Passing null clears the tint list but leaves the tint mode as last set.
     */
    private fun setTint(list: ColorStateList?) = if (list == null) {
        super.setImageTintList(null)
    } else {
        super.setImageTintList(list)
        super.setImageTintMode(PorterDuff.Mode.SRC_IN)
    }

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setBackgroundColor(ColorSpec)"))
    final override fun setBackgroundColor(color: Int) = super.setBackgroundColor(color)
}
