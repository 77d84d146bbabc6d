/*
 * A plain View that shares ChRelativeLayout's background handling: the XML background is resolved
 * again through the channel theme during init, and colors set later go through the ColorSpec
 * overload.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.channel.plugin.android.marker.LegacyColorSetterMarker
import io.channel.plugin.android.model.color.ColorSpec

internal open class ChView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), ChannelThemedView {

    init {
        overrideBackground(this, attributeSet)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        super.setBackgroundColor(getThemedColor(this, colorSpec))
    }

    /**
     * Final and only delegating, so overrideBackground's color path and legacy callers still reach
     * the platform setter unchanged.
     */
    @LegacyColorSetterMarker
    @Deprecated("use colorSpec", replaceWith = ReplaceWith("setBackgroundColor(ColorSpec)"))
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }
}
