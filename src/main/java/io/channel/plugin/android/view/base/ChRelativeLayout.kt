/*
 * A RelativeLayout whose XML background is resolved again against the channel theme during
 * construction, with a ColorSpec-based setter for later changes.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import io.channel.plugin.android.marker.LegacyColorSetterMarker
import io.channel.plugin.android.model.color.ColorSpec

internal open class ChRelativeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr), ChannelThemedView {
    init {
        overrideBackground(this, attributeSet)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(this, colorSpec))
    }

    /**
     * Final so subclasses of this open class cannot intercept raw colors; overrideBackground also
     * reaches this method when the XML background is a color resource.
     */
    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", replaceWith = ReplaceWith("setBackgroundColor(ColorSpec)"))
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }
}
