/*
 * A horizontal bar whose title takes the remaining width, so buttons added later line up at its
 * right end in the order they were added. Each button is a 24dp image with its icon and a
 * localized content description. A click passes the button's enum value to whichever listener is
 * set at the moment of the click.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChImageView

/**
 * The navigation bar of an SDK screen: a title (a text key) and buttons on the right.
 */
class GlobalNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each button pairs its icon with the string key used for its accessibility description.
     */
    enum class Button(val iconResId: Int, val descriptionKey: String) {
        EXIT(R.drawable.ch_icon_cancel, "ch.common.close"),
        BACK(R.drawable.ch_icon_arrow_left, "ch.common.back"),
    }

    private val titleView = ChTextView(context)
    /**
     * Records the buttons already shown; addButton checks it to skip duplicates.
     */
    private val buttons = mutableListOf<Button>()
    private var listener: OnGlobalNavigationButtonClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = Utils.dpToPx(12f).toInt()
        setPadding(padding, padding, padding, padding)
        // Width 0 with weight 1 lets the title fill whatever space the buttons leave.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTitleKey(key: String?) {
        titleView.setTextKey(key)
    }

    /**
     * Adds the button once; a button already shown is not added again.
     */
    fun addButton(button: Button) {
        if (button in buttons) return
        buttons.add(button)
        val size = Utils.dpToPx(24f).toInt()
        addView(ChImageView(context).apply {
            setImageResource(button.iconResId)
            contentDescription = ResUtils.getString(context, button.descriptionKey)
            // The listener is read at click time, not when the button is added, so
            // setButtonClickListener may come before or after addButton; with no listener set, a
            // click does nothing.
            setOnClickListener { listener?.onGlobalNavigationButtonClick(button) }
        }, LayoutParams(size, size))
    }

    fun setButtonClickListener(listener: OnGlobalNavigationButtonClickListener?) {
        this.listener = listener
    }
}
