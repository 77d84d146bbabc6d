package com.dordavel.channel.plugin.android.activity.common.chat

/**
 * What a chat screen shows.
 */
enum class ChatContentType {
    USER_CHAT,
    NEW_CHAT,
}
