/*
 * Abstract base for popup views. show and hide set the chat id, alert level and visibility, then
 * call the subclass's onShow or onHide. Subclasses report clicks through the three listener
 * setters.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

/**
 * A popup for one message (bubble or full screen): show puts the message in and makes it visible.
 */
abstract class BasePopupView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<B>(context, attrs, defStyleAttr) {

    /**
     * Null until the first show; hide keeps the last chat id.
     */
    var chatId: String? = null
        private set

    var alertLevel: AlertLevel = AlertLevel.Unread
        private set

    fun show(item: MessageContentItem) {
        chatId = item.chatId
        // Any alert count above zero marks an alert, e.g. alert 2 gives Alert and 0 gives Unread.
        alertLevel = if (item.alert > 0) AlertLevel.Alert else AlertLevel.Unread
        // Visibility is set before onShow, so subclasses fill a view that is already visible.
        visibility = View.VISIBLE
        onShow(item)
    }

    fun hide() {
        visibility = View.GONE
        onHide()
    }

    protected abstract fun onShow(item: MessageContentItem)

    protected abstract fun onHide()

    abstract fun setOnPopupClickListener(listener: (String) -> Unit)

    abstract fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel) -> Unit)

    abstract fun setOnActionButtonClickListener(listener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit)
}
