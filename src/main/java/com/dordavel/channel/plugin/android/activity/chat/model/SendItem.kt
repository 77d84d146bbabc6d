package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.channel.plugin.android.enumerate.SendingState

/**
 * Something the user is sending to a chat, shown until the server has it; it can be sent again.
 */
abstract class SendItem(
    val chatId: String?,
    val page: String?,
    val createdAt: Long,
    val requestId: String,
    val sendingState: SendingState,
) : MessageItem {
    val state: SendingState
        get() = sendingState

    abstract fun getContentType(): ContentType

    open fun shouldShowTempMessage(): Boolean = true

    abstract fun recreate(): SendItem

    /**
     * All fields are vals, so a new sending state means a new item from this call.
     */
    abstract fun recreateWithSendingStateOf(newState: SendingState): SendItem

    /**
     * Rows are told apart by requestId.
     */
    override fun getSecondaryKey(): String = requestId
}
