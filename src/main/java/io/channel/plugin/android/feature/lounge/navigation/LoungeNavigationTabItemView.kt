/*
 * Renders one lounge navigation tab: an icon and a translated label that share one color state
 * list, plus an unread dot and an alert count badge. The host sets the content through
 * setTabContent and the tint through setSelectedIconColor, and calls showBadge whenever the counts
 * change. Which color shows is decided by the view's own selected and pressed flags.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabItemBinding
import com.dordavel.channel.plugin.android.util.Utils


import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec

internal class LoungeNavigationTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabItemBinding>(context, attrs, defStyleAttr) {
    override fun initBinding(): ChViewLoungeNavigationTabItemBinding {
        return ChViewLoungeNavigationTabItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Android uses the first state row that matches, so pressed comes first: a pressed but
     * unselected tab already shows the selected color before selection changes.
     */
    fun setSelectedIconColor(selectedIconColor: ColorSpec) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected),
        )
        val colors = intArrayOf(
            getThemedColor(selectedIconColor),
            getThemedColor(ColorSpec.Semantic(R.color.ch_txt_black_dark)),
            getThemedColor(selectedIconColor),
        )
        val tintList = ColorStateList(states, colors)
        // The icon and the label share one tint list, so both change color together.
        binding.chImageTabItem.imageTintList = tintList
        binding.chTextTabItem.setTextColor(tintList)
    }

    fun setTabContent(@DrawableRes iconResId: Int, descriptionKey: String) {
        binding.chImageTabItem.setImageResource(iconResId)
        binding.chTextTabItem.setTextSpec(TextSpec.Translate(key = descriptionKey))
    }

    fun showBadge(alertCount: Int, unreadCount: Int) {
        with(binding.chImageUnread) {
            // Alerts take priority. With alertCount 3 and unreadCount 5 only the count badge
            // shows; with 0 and 2 only the dot shows. The dot and the badge are never visible
            // together.
            visibility = if (alertCount <= 0 && unreadCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        with(binding.chTextAlert) {
            when {
                alertCount > 0 -> {
                    visibility = View.VISIBLE
                    text = Utils.getCount(alertCount, true)
                }
                else -> visibility = View.GONE
            }
        }
    }
}
