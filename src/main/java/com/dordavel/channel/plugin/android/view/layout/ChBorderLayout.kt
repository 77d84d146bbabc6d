/*
 * Adds a border to the rounded layout by setting a 1 dp stroke, in a resolved colour, on its
 * GradientDrawable background.
 */
package com.dordavel.channel.plugin.android.view.layout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout

/**
 * A rounded layout with a border line.
 */
class ChBorderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChRoundCornerLayout(context, attrs, defStyleAttr) {

    /**
     * Has no effect unless the background is a GradientDrawable; the width uses the system
     * density, e.g. 1 dp at density 3.0 is 3 px.
     */
    fun setBorderColor(colorSpec: ColorSpec) {
        (background as? GradientDrawable)?.setStroke(Utils.dpToPx(1f).toInt(), resolveColor(colorSpec))
    }
}
