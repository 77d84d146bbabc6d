/*
 * Shows the welcome message and a new-chat button on a card, and sends taps on either one to the
 * same onNewChatClick callback. When the view is attached to a window, it subscribes to two
 * selectors bound to this view. One pushes the welcome message into the chat item. The other sets
 * the chat item's opacity, the button's state and the manager working-state row.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewWelcomeChatCardBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.selector.ChannelOperationSelectorKt
import io.channel.plugin.android.selector.bindWelcomeMessage
import io.channel.plugin.android.view.button.NewChatButton

class WelcomeChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewWelcomeChatCardBinding>(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
) {
    /**
     * Both the message layout and the new-chat button call this callback. While it is null, taps
     * on either one do nothing.
     */
    var onNewChatClick: (() -> Unit)? = null

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    init {
        binding.chLayoutWelcomeCardMessage.setOnClickListener { onNewChatClick?.invoke() }
        binding.chButtonWelcomeCardNewChat.setOnClickListener { onNewChatClick?.invoke() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isInEditMode is true in the layout editor preview, so no selector subscriptions are made
        // there.
        if (isInEditMode.not()) {
            bindWelcomeMessage { welcomeMessage ->
                welcomeMessage ?: return@bindWelcomeMessage
                binding.chViewWelcomeChat.setItem(item = welcomeMessage)
            }.bind(this)

            // When the tap flag is false, the content is dimmed to 0.4 opacity and the button is
            // made inactive. When it is true, the content is at full opacity and the button is
            // active.
            ChannelOperationSelectorKt.bindWelcomeChatCardState { enableWelcomeMessageTap, contactId, managerWorkingState ->
                binding.chViewWelcomeChat.setChatItemContentAlpha(
                    ifTrue(enableWelcomeMessageTap, 1f, 0.4f)
                )
                binding.chButtonWelcomeCardNewChat.setState(
                    NewChatButton.State.create(
                        isActive = enableWelcomeMessageTap,
                        nextOperatingAt = contactId
                    )
                )
                // Every state except Hidden shows the row, and Hidden sets it to GONE so it takes
                // no space. The state is applied on the next line either way.
                binding.chViewWelcomeChatManagerWorkingState.run {
                    if (managerWorkingState != ManagerWorkingStateView.State.Hidden) {
                        visibility = VISIBLE
                    } else {
                        visibility = GONE
                    }
                }
                binding.chViewWelcomeChatManagerWorkingState.setState(managerWorkingState)
            }.bind(this)
        }
    }

    /**
     * Inflating with attachToParent true makes the card layout a child of this view.
     */
    override fun initBinding(): ChViewWelcomeChatCardBinding {
        return ChViewWelcomeChatCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
