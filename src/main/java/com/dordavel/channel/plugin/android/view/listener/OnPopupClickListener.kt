package com.dordavel.channel.plugin.android.view.listener

import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.model.api.Action

/**
 * Clicks on an in-app popup: on the popup itself (opens its chat) or on one of its buttons.
 */
interface OnPopupClickListener {
    fun onPopupClick(chatId: String)

    /**
     * Only marketing may be null; the chat, message and action are always given.
     */
    fun onActionButtonClick(chatId: String, marketing: Marketing?, messageId: String, action: Action)
}
