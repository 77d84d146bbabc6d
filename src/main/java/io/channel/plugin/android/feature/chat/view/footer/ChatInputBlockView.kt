/*
 * Footer shown while chat input is blocked: it displays the blocked state's footer text and at
 * most one of two action buttons. Button clicks are forwarded to `chatInputBlockActionListener`;
 * while that is null they do nothing. `setState` may be called repeatedly, and each call
 * overwrites both buttons' visibility.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputBlockActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginChatInputBlockBinding
import com.dordavel.channel.plugin.android.enumerate.Transition

import io.channel.plugin.android.base.view.BaseView

internal class ChatInputBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseView<ChPluginChatInputBlockBinding>(context, attrs) {

    /**
     * Leaving this unset makes both buttons inert.
     */
    var chatInputBlockActionListener: ChatInputBlockActionListener? = null

    init {
        binding.chButtonChatInputBlockNewChat.setOnClickListener {
            chatInputBlockActionListener?.startNewChat(22, Transition.NONE)
        }
        binding.chButtonChatInputBlockStartChat.setOnClickListener {
            chatInputBlockActionListener?.startChatFromWaiting()
        }
    }

    override fun initBinding(): ChPluginChatInputBlockBinding {
        return ChPluginChatInputBlockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Both buttons are recomputed on every call. For example, `StartChat` shows only the
     * start-chat button, and a `buttonType` matching neither value hides both.
     */
    fun setState(state: ChatInteractionView.State.Blocked) {
        binding.chTextChatInputBlock.setText(state.footerText)

        binding.chButtonChatInputBlockNewChat.visibility =
            if (state.buttonType == ChatInteractionView.State.Blocked.ButtonType.NewChat) View.VISIBLE else View.GONE
        binding.chButtonChatInputBlockStartChat.visibility =
            if (state.buttonType == ChatInteractionView.State.Blocked.ButtonType.StartChat) View.VISIBLE else View.GONE
    }
}
