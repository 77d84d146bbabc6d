/*
 * Shows a message popup over the whole screen and sends taps on its content, its open-chat text
 * and its close button to listeners set by the host. onShow passes the item to the content view
 * and installs one click handler that uses the item given to that call. The chat id and alert
 * level come from the base class and are read at tap time, and any tap is dropped while the chat
 * id is null. The action-button and media listeners are read from fields when tapped, so they work
 * whether they are set before or after onShow.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView

/**
 * The popup over the whole screen: the message with its pictures and buttons, and a close button.
 */
internal class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {

    /**
     * Set by onShow and cleared by onHide; the click handler uses onShow's parameter, not this
     * field.
     */
    private var item: MessageContentItem? = null
    /**
     * Stored so the media tap in onShow's handler can call it; it stays null until
     * setOnPopupClickListener runs.
     */
    private var popupClickListener: ((String) -> Unit)? = null
    /**
     * Read at tap time by the handler set in onShow, so a tap before this is set does nothing.
     */
    private var actionButtonClickListener: ((String, Marketing?, String, Action) -> Unit)? = null

    override fun initBinding() =
        ChPluginViewPushFullScreenBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onShow(item: MessageContentItem) {
        this.item = item
        binding.chViewFullScreenPopupContent.setItem(item)
        binding.chViewFullScreenPopupContent.setOnContentItemClickListener { contentItem ->
            val chatId = chatId ?: return@setOnContentItemClickListener
            when (contentItem) {
                is FullScreenPopupContentView.ContentItem.ActionButton -> item.messageId?.let { messageId ->
                    actionButtonClickListener?.invoke(chatId, item.marketing, messageId, contentItem.action)
                }
                is FullScreenPopupContentView.ContentItem.Link -> {
                    // The click is recorded with the message's marketing and the tapped link, and
                    // then the popup is closed.
                    MarketingAction.sendClickEvent(item.marketing, contentItem.link, chatId)
                    UserAction.closePopUp()
                }
                // A media tap does the same as the open-chat text and passes the chat id to the
                // popup listener.
                FullScreenPopupContentView.ContentItem.Media -> popupClickListener?.invoke(chatId)
                // Volume taps are consumed here and do nothing.
                FullScreenPopupContentView.ContentItem.Volume -> Unit
            }
        }
    }

    override fun onHide() {
        item = null
    }

    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        popupClickListener = listener
        // The listener is also kept in popupClickListener, so the open-chat text and media taps
        // share it.
        binding.chTextFullScreenPopupOpenChat.setOnClickListener { chatId?.let(listener) }
    }

    override fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel) -> Unit) {
        // Sends the chat id with the base class's current alert level.
        binding.chButtonFullScreenPopupClose.setOnClickListener { chatId?.let { listener(it, alertLevel) } }
    }

    override fun setOnActionButtonClickListener(listener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit) {
        actionButtonClickListener = listener
    }
}
