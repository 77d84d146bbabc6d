/*
 * Gives a FrameLayout a rounded-rectangle background whose fill colour comes from a ColorSpec, and
 * clips its children to that shape. The constructor installs the GradientDrawable, setBackColor
 * recolours it, and resolveColor turns either kind of ColorSpec into a colour int that subclasses
 * can reuse.
 */
package io.channel.plugin.android.view.round_corner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.util.ContextUtils
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.util.setAlpha

/**
 * A layout with rounded corners and a background colour given as a ColorSpec.
 */
open class ChRoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Every corner gets a 12 dp radius, turned into pixels for the current screen density.
        background = GradientDrawable().apply { cornerRadius = Utils.dpToPx(12f) }
        // This clips the children to the background's rounded outline, so their content cannot
        // draw past the corners.
        clipToOutline = true
    }

    /**
     * Nothing changes if the background has been replaced by something other than a
     * GradientDrawable.
     */
    fun setBackColor(colorSpec: ColorSpec) {
        (background as? GradientDrawable)?.setColor(resolveColor(colorSpec))
    }

    @ColorInt
    protected fun resolveColor(colorSpec: ColorSpec): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.colorInt
        is ColorSpec.Semantic -> ContextCompat.getColor(ContextUtils.copyThemedContextFrom(context), colorSpec.colorResId).let { color ->
            if (colorSpec.alphaRatio != 1.0) color.setAlpha(colorSpec.alphaRatio) else color
        }
    }
}
