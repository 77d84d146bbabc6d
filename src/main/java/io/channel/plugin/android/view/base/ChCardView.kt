/*
 * Card view that takes its foreground and card background from themed lookups of the inflation
 * attributes, and offers ColorSpec setters that resolve through getThemedColor before reaching
 * CardView. The old Int setters stay callable but are final and deprecated.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.R
import androidx.cardview.widget.CardView

import io.channel.plugin.android.marker.LegacyColorSetterMarker

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId

internal open class ChCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CardView(context, attrs, defStyle), ChannelThemedView {

    /**
     * Views created in code without attributes keep CardView's own defaults; only XML inflation
     * runs the overrides.
     */
    init {
        if (attrs != null) {
            overrideColors(attrs)
        }
    }

    private fun overrideColors(attrs: AttributeSet) {
        setForeground(getThemedResourceIdFrom(this, attrs, android.R.attr.foreground))
        // When no themed color comes back, the card is forced transparent rather than left at
        // CardView's default background.
        getThemedColor(this, attrs, R.attr.cardBackgroundColor)?.let {
            setCardBackgroundColor(it)
        } ?: setCardBackgroundColor(ColorSpec.TRANSPARENT)
    }

    /**
     * Only a drawable resource id sets a foreground; null or any other resource kind leaves the
     * current foreground unchanged.
     */
    private fun setForeground(id: ResourceId?) {
        if (id is DrawableResourceId) {
            super.setForeground(getThemedDrawable(this, id.resId))
        }
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(this, colorSpec))
    }

    fun setCardBackgroundColor(colorSpec: ColorSpec) {
        super.setCardBackgroundColor(getThemedColor(this, colorSpec))
    }

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setBackgroundColor(ColorSpec)"))
    final override fun setBackgroundColor(color: Int) = super.setBackgroundColor(color)

    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", ReplaceWith("setCardBackgroundColor(ColorSpec)"))
    final override fun setCardBackgroundColor(color: Int) = super.setCardBackgroundColor(color)
}
