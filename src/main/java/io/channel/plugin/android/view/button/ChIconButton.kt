package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.model.color.ColorSpec

/**
 * A round icon button whose background and icon colours are given as ColorSpecs.
 */
internal class ChIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // The button's attributes give the icon its src; whether it shows is the button's own (a
    // button gone from the layout keeps its icon).
    private val iconView = AppCompatImageView(context, attrs).apply { visibility = VISIBLE }

    init {
        // The oval is the surface setBackColor colours.
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Only has an effect while the background is a GradientDrawable; any other background set
     * later is left alone.
     */
    fun setBackColor(colorSpec: ColorSpec) {
        (background as? GradientDrawable)?.setColor(resolve(colorSpec))
    }

    fun setContentColor(colorSpec: ColorSpec) {
        // Tints through a colour filter, so the src image itself is unchanged.
        iconView.setColorFilter(resolve(colorSpec))
    }

    /**
     * Argb is used as given; Semantic is resolved against the view's theme.
     */
    private fun resolve(colorSpec: ColorSpec): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.colorInt
        is ColorSpec.Semantic -> ResUtils.getThemedColor(context, colorSpec.colorResId)
    }
}
