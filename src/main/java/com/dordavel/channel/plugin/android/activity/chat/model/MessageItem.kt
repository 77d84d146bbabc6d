package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType

/**
 * A row of a chat's message list, ordered by its primary key (time) and told apart by the
 * secondary one.
 */
interface MessageItem {
    /**
     * May be null, so any ordering code must handle items without a time.
     */
    fun getPrimaryKey(): Long?

    fun getSecondaryKey(): String

    fun getType(): MessageType
}
