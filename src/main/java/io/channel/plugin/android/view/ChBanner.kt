/*
 * Banner view that shows a description text and a single button, both reached through the binding
 * that initBinding inflates.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.databinding.ChLayoutBannerBinding

import io.channel.plugin.android.base.view.BaseView

internal class ChBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView<ChLayoutBannerBinding>(context, attrs, defStyle) {
    var description: CharSequence
        get() = binding.chTextBannerDescription.text
        set(value) { binding.chTextBannerDescription.text = value }

    /**
     * Replaces any listener set earlier on the button.
     */
    fun setOnButtonClickListener(listener: View.OnClickListener) {
        binding.chButtonBanner.setOnClickListener(listener)
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this banner
     * instead of being returned detached.
     */
    override fun initBinding(): ChLayoutBannerBinding =
        ChLayoutBannerBinding
        .inflate(LayoutInflater.from(context), this, true)
}
