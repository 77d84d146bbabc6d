/*
 * A view that inflates its own layout and sets the start-new-chat button's label from a text key.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewMessageInputButtonBinding

import io.channel.plugin.android.base.view.BaseView

class MessageInputButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewMessageInputButtonBinding>(context, attrs, defStyleAttr) {
    override fun initBinding(): ChViewMessageInputButtonBinding {
        return ChViewMessageInputButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Passes the key to setTextKey on the button's text view rather than setting literal text.
     */
    fun setButtonTextKey(textKey: String) {
        binding.chTextButtonStartNewChat.setTextKey(textKey)
    }
}
