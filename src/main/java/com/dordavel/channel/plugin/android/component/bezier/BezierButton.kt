/*
 * A centered, clickable row that holds an icon view and a text view, drawn on a background with
 * 12dp rounded corners in the SDK's lighter black color. The icon starts hidden and takes space
 * only once setLeftIcon gets a nonzero resource. Text and text color are passed straight to the
 * text view.
 */
package com.dordavel.channel.plugin.android.component.bezier

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.view.base.ChImageView

/**
 * A rounded button with an optional icon left of its text.
 */
class BezierButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ChImageView(context)
    private val textView = ChTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Set here because a LinearLayout is not clickable by default.
        isClickable = true
        val padding = Utils.dpToPx(12f).toInt()
        // Vertical padding is half the horizontal: 12dp at the sides and 6dp at top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2)
        background = GradientDrawable().apply {
            cornerRadius = Utils.dpToPx(12f)
            setColor(context.getColor(R.color.ch_bg_black_lighter))
        }
        // GONE rather than INVISIBLE, so a button with no icon centers its text without a gap.
        iconView.visibility = GONE
        addView(iconView)
        addView(textView)
    }

    /**
     * 0 hides the icon.
     */
    fun setLeftIcon(@DrawableRes resId: Int) {
        // Resource id 0 never names a drawable, which is why it serves as the hide value; any
        // other id shows the icon again after a hide.
        if (resId == 0) {
            iconView.visibility = GONE
        } else {
            iconView.setImageResource(resId)
            iconView.visibility = VISIBLE
        }
    }

    fun setTextSpec(textSpec: TextSpec) {
        textView.setTextSpec(textSpec)
    }

    fun setTextColor(colorSpec: ColorSpec) {
        textView.setTextColor(colorSpec)
    }
}
