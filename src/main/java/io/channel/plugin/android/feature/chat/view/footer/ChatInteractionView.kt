/*
 * Chat footer view that shows one of four footer states and, inside the input state, either a text
 * input or a command input. An API FooterCategory is mapped to a State by
 * State.fromFooterCategory. Assigning state hides the block, input and retry child views and then
 * shows the one the new state needs. Assigning inputMode swaps the text and command inputs inside
 * the input layout. Most other methods just forward ids, listeners, text and command state to the
 * child views of the inflated binding.
 */
package io.channel.plugin.android.feature.chat.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.activity.chat.listener.TypingListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatCommandInputActionListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputBlockActionListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputStateChangedListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewChatInteractionBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.chat.command.input.CommandInputState
import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.model.api.FooterCategory

class ChatInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChPluginViewChatInteractionBinding>(context, attrs, defStyleAttr) {

    init {
        // Lets child views draw outside this view's bounds.
        clipChildren = false
    }

    sealed interface State {

        /**
         * True only for Input; every other state reports false.
         */
        val isInput: Boolean get() = this is Input

        object Hidden : State

        data class Blocked(
            val footerText: String,
            val buttonType: ButtonType?
        ) : State {
            enum class ButtonType {
                NewChat,
                StartChat;
            }
        }

        object Default : State

        data class Input(val footerText: String) : State

        companion object {
            /**
             * A null category maps to Default, which shows the retry view. A category of type
             * Blocked with a null buttonType yields Blocked(footerText, null), which carries no
             * button type.
             */
            fun fromFooterCategory(category: FooterCategory?): State {
                if (category == null) {
                    return Default
                }

                // A missing footer text becomes an empty string, so Input and Blocked always hold
                // a non-null text.
                val footerText = category.footerText ?: ""
                return when (category.type) {
                    FooterCategory.FooterCategoryType.Input -> Input(footerText)
                    FooterCategory.FooterCategoryType.Blocked -> Blocked(
                        footerText,
                        buttonType = when (category.buttonType) {
                            FooterCategory.FooterButtonType.NewChat -> Blocked.ButtonType.NewChat
                            FooterCategory.FooterButtonType.StartChat -> Blocked.ButtonType.StartChat
                            null -> null
                        }
                    )
                    FooterCategory.FooterCategoryType.Hidden -> Hidden
                    // An Unknown category type is treated like a null category and maps to
                    // Default.
                    FooterCategory.FooterCategoryType.Unknown -> Default
                }
            }
        }
    }

    /**
     * Starts as Hidden, so assigning Hidden first is skipped by the equality check and leaves
     * child visibility as the layout defines it.
     */
    var state: State = State.Hidden
        set(value) {
            // Data classes compare by value, so assigning Input with the same footer text, or the
            // same Blocked values, does nothing.
            if (field == value) return
            field = value

            // Hides all three footer child views first, so at most one of them is visible
            // afterwards. Hidden shows none of them.
            binding.chViewChatInteractionInputBlock.isVisible = false
            binding.chLayoutChatInteractionInput.isVisible = false
            binding.chViewChatInteractionInputRetry.isVisible = false
            when (value) {
                is State.Input -> {
                    binding.chLayoutChatInteractionInput.isVisible = true
                    binding.chViewChatInteractionTextInput.setHintText(value.footerText)
                }
                is State.Blocked -> {
                    // Closes the keyboard because the text input's layout is hidden in this state.
                    binding.chViewChatInteractionTextInput.closeKeyboard()
                    binding.chViewChatInteractionInputBlock.isVisible = true
                    binding.chViewChatInteractionInputBlock.setState(value)
                }
                State.Hidden -> {
                    binding.chViewChatInteractionTextInput.closeKeyboard()
                }
                State.Default -> {
                    binding.chViewChatInteractionTextInput.closeKeyboard()
                    // Default shows the retry view, whose click handler comes from
                    // setChatInputRetryClickListener.
                    binding.chViewChatInteractionInputRetry.isVisible = true
                }
            }
        }

    /**
     * Starts as Text, so assigning Text before any other mode leaves visibility untouched.
     */
    var inputMode: InputMode = InputMode.Text
        set(value) {
            if (field == value) return

            field = value
            when (value) {
                InputMode.Command -> {
                    binding.chViewChatInteractionTextInput.isVisible = false
                    binding.chViewChatInteractionCommandInput.isVisible = true
                    // Entering Command mode clears the typed text, and switching back to Text does
                    // not restore it.
                    binding.chViewChatInteractionTextInput.setText("")
                }
                InputMode.Text -> {
                    binding.chViewChatInteractionTextInput.isVisible = true
                    binding.chViewChatInteractionCommandInput.isVisible = false
                }
            }
        }

    override fun initBinding(): ChPluginViewChatInteractionBinding {
        // Inflates the layout and attaches it to this view as its parent.
        return ChPluginViewChatInteractionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Both the text input and the command input receive the same user chat id.
     */
    fun initUserChat(userChatId: String) {
        binding.chViewChatInteractionTextInput.initUserChat(userChatId)
        binding.chViewChatInteractionCommandInput.userChatId = userChatId
    }

    /**
     * Reads isShown, not the current state. It is false whenever the block view or any of its
     * ancestors is not visible, even while state is Blocked.
     */
    fun isBlocked(): Boolean = binding.chViewChatInteractionInputBlock.isShown

    fun requestTextInputFocus() {
        binding.chViewChatInteractionTextInput.requestTextInputFocus()
    }

    fun setChatCommandInputActionListener(
        chatCommandInputActionListener: ChatCommandInputActionListener
    ) {
        binding.chViewChatInteractionCommandInput.chatCommandInputActionListener =
            chatCommandInputActionListener
    }

    fun setChatInputBlockActionListener(
        chatInputBlockActionListener: ChatInputBlockActionListener
    ) {
        binding.chViewChatInteractionInputBlock.chatInputBlockActionListener =
            chatInputBlockActionListener
    }

    fun setChatInputRetryClickListener(listener: Function1<View, Unit>) {
        binding.chViewChatInteractionInputRetry.setRetryClickListener(listener)
    }

    fun setChatInputStateChangedListener(
        chatInputStateChangedListener: ChatInputStateChangedListener
    ) {
        binding.chViewChatInteractionTextInput.chatInputStateChangedListener =
            chatInputStateChangedListener
    }

    fun setChatTextInputActionListener(
        chatTextInputActionListener: ChatTextInputActionListener
    ) {
        binding.chViewChatInteractionTextInput.chatInteractionActionListener =
            chatTextInputActionListener
    }

    fun setCommandButtonAvailable(isAvailable: Boolean) {
        binding.chViewChatInteractionTextInput.setCommandButtonAvailable(isAvailable)
    }

    /**
     * Updates the command input whatever the current inputMode is, including while it is hidden.
     */
    fun setCommandState(state: CommandInputState) {
        binding.chViewChatInteractionCommandInput.setState(state)
    }

    fun setText(text: String) {
        // Sets text only on the text input. The command input is not affected.
        binding.chViewChatInteractionTextInput.setText(text)
    }

    fun setTypingListener(typingListener: TypingListener) {
        binding.chViewChatInteractionTextInput.typingListener = typingListener
    }
}
