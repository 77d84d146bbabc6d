/*
 * A TabLayout that reads the selected-tab indicator color from XML again through the channel
 * theme, and offers a ColorSpec setter that resolves colors the same way.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import io.channel.plugin.android.model.color.ColorSpec

internal class ChTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attributeSet, defStyleAttr), ChannelThemedView {
    init {
        attributeSet?.also {
            // The attribute comes back as a ColorSpec.Semantic, so this calls the ColorSpec
            // overload, which turns it into a themed int; it runs after TabLayout's own
            // constructor and so replaces the color that constructor set.
            getThemedColor(this, it, R.attr.tabIndicatorColor)?.also { v ->
                setSelectedTabIndicatorColor(v)
            }
        }
    }

    fun setSelectedTabIndicatorColor(colorSpec: ColorSpec) {
        super.setSelectedTabIndicatorColor(getThemedColor(this, colorSpec))
    }

    @Deprecated("use colorSpec", replaceWith = ReplaceWith("setSelectedTabIndicatorColor(ColorSpec)"))
    override fun setSelectedTabIndicatorColor(color: Int) {
        super.setSelectedTabIndicatorColor(color)
    }
}
