package com.dordavel.channel.plugin.android.activity.chat.type

/**
 * The kinds of rows of a chat's message list.
 */
enum class MessageType {
    MESSAGE,
    HANDLING_BUTTON,
    LANGUAGE_CHANGE_LOG,
    /**
     * Each kind of content being sent has both a sending row kind and a failed row kind.
     */
    SENDING_FILE,
    FAILED_FILE,
    SENDING_TEXT,
    FAILED_TEXT,
}
