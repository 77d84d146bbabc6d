/*
 * Edit text whose background, hint color, text color and compound drawable tint come from themed
 * lookups of the inflation attributes. Public ColorSpec setters resolve through getThemedColor;
 * the Int setters are final and deprecated.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

import io.channel.plugin.android.marker.LegacyColorSetterMarker

import io.channel.plugin.android.model.color.ColorSpec

open class ChEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyle), ChannelThemedView {
    init {
        if (attrs != null) {
            overrideBackground(this, attrs)
            // Hint and text colors are read as state lists, so per-state colors from the
            // attributes are kept.
            getThemedStateColorList(this, attrs, android.R.attr.textColorHint)
                ?.let { setHintTextColor(it) }
            getThemedStateColorList(this, attrs, android.R.attr.textColor)
                ?.let { setTextColor(it) }
            // Tinting happens here, after the parent constructor has already set any compound
            // drawables from the attributes.
            getThemedColor(this, attrs, R.attr.drawableTint)?.let { setDrawableTint(it) }
        }
    }

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setTextColor(ColorSpec)"))
    final override fun setTextColor(color: Int) = super.setTextColor(color)

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setBackgroundColor(ColorSpec)"))
    final override fun setBackgroundColor(color: Int) = super.setBackgroundColor(color)

    fun setTextColor(textColor: ColorSpec) = super.setTextColor(getThemedColor(this, textColor))

    fun setHintTextColor(hintTextColor: ColorSpec) = super.setHintTextColor(getThemedColor(this, hintTextColor))

    /**
     * Applies an SRC_IN filter to each non-null relative compound drawable (start, top, end,
     * bottom); empty slots are skipped, and drawables set afterwards are not tinted.
     */
    fun setDrawableTint(drawableTintColor: ColorSpec) = compoundDrawablesRelative.forEach {
        it?.colorFilter = PorterDuffColorFilter(getThemedColor(this, drawableTintColor), PorterDuff.Mode.SRC_IN)
    }
}
