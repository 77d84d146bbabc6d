/*
 * Footer view holding a single retry button. The layout is inflated attached to this view, and the
 * caller supplies the click behaviour.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.databinding.ChPluginChatInputRetryBinding

import io.channel.plugin.android.base.view.BaseView

internal class ChatInputRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseView<ChPluginChatInputRetryBinding>(context, attrs) {

    override fun initBinding(): ChPluginChatInputRetryBinding {
        return ChPluginChatInputRetryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Replaces any earlier listener on the button. The listener receives the clicked button view.
     */
    fun setRetryClickListener(listener: (View) -> Unit) {
        binding.chButtonChatInputRetry.setOnClickListener(listener)
    }
}
