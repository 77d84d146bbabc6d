/*
 * Shows one chat message on the lounge home screen, with a button into that chat and a manager
 * working-state badge. setItem stores the chat id, fills the message view, chooses the button
 * placeholder key by whether the item is AI, and binds an operation observer that shows or hides
 * the badge. Clicks on the message or the button, and long clicks on the message, pass the stored
 * id to the callbacks and do nothing until setItem has run.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewMainChatCardBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.ChannelOperationSelectorKt.bindChatOperation

internal class MainChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewMainChatCardBinding>(context, attrs, defStyleAttr) {

    /**
     * Stays null until setItem runs, so the listeners skip their callbacks before then.
     */
    private var chatId: String? = null

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewMainChatCardBinding {
        return ChViewMainChatCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * This runs before the callback properties below are initialised, which is harmless because
     * the listeners only read onChatClick and onChatLongClick when a click happens, so later
     * reassignments also take effect.
     */
    init {
        binding.chViewMainChat.setOnClickListener {
            chatId?.let(onChatClick)
        }
        binding.chViewMainChat.setOnLongClickListener {
            chatId?.let(onChatLongClick)
            // Returning true consumes the long press, so no ordinary click fires after it.
            true
        }
        binding.chButtonMessageInputView.setOnClickListener {
            chatId?.let(onChatClick)
        }
    }

    var onChatClick: (String) -> Unit = {}
    var onChatLongClick: (String) -> Unit = {}

    fun setItem(messageItem: ChatMessageContentItem) {
        chatId = messageItem.chatId
        binding.chViewMainChat.setItem(messageItem)
        binding.chButtonMessageInputView.setButtonTextKey(
            if (messageItem.isAi) {
                "ch.alf.input_placeholder"
            } else {
                "ch.message_input.placeholder"
            }
        )

        // When the operation is null, the badge is hidden; otherwise it is shown, and its AI flag
        // is set when handlingType equals "alf".
        bindChatOperation(messageItem.userChat) { operation ->
            with(binding.chViewMainChatManagerWorkingState) {
                if (operation == null) {
                    visibility = View.GONE
                    return@bindChatOperation
                }
                visibility = View.VISIBLE
                setState(
                    ManagerWorkingStateView.State.create(
                        false,
                        operation.inOperation,
                        ExpectedResponseDelay.fromValue(operation.expectedResponseDelay),
                        AwayOption.fromValue(operation.awayOption),
                        operation.nextOperatingAt,
                        emptyList(),
                        messageItem.userChat.handlingType == "alf",
                        false,
                        true,
                    )
                )
            }
        }.bind(this)

    }
}
