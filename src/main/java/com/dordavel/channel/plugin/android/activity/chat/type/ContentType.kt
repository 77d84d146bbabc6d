package com.dordavel.channel.plugin.android.activity.chat.type

/**
 * What a message being sent carries.
 */
enum class ContentType {
    /**
     * MessageType splits each of these into a sending kind and a failed kind.
     */
    TEXT,
    FILE,
}
