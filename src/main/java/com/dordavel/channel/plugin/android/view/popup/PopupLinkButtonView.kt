/*
 * A centred text button with 10 dp padding whose text and background colours come from a link
 * button colour variant.
 */
package com.dordavel.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils

/**
 * A link button of a popup, coloured by its colour variant.
 */
class PopupLinkButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        val padding = Utils.dpToPx(context, 10f).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setPopupButtonColor(color: LinkButtonColor) {
        // The text colour goes through the themed context so it follows the SDK's dark-theme
        // setting; the background resource is set as it is.
        setTextColor(ResUtils.getThemedColor(context, color.textColorSpec.colorResId))
        setBackgroundResource(color.popupBackgroundRes)
    }
}
