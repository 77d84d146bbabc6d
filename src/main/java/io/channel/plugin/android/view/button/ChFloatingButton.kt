/*
 * Wraps the floating-button layout as a custom view. initBinding inflates it with this view as
 * parent and attaches it, and the class adds nothing beyond that binding.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChLayoutFloatingButtonBinding

import io.channel.plugin.android.base.view.BaseView

internal class ChFloatingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView<ChLayoutFloatingButtonBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChLayoutFloatingButtonBinding {
        return ChLayoutFloatingButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
