package io.channel.plugin.android.feature.chat.binder

/**
 * Keys of the footer categories (what a chat's input area shows) the server sends.
 */
internal object Const {
    /**
     * Values are the server's strings and must match them exactly, case included.
     */
    const val DETERMINED_BY_FRONT = "determinedByFront"
    const val INPUT_WITH_TYPE_MESSAGE = "inputWithTypeMessage"
    const val BLOCKED_WITH_CHAT_UNAVAILABLE_MESSAGE = "blockedWithChatUnavailableMessage"
    const val BLOCKED_CLOSED_CHAT_WITH_NEW_CHAT_BUTTON = "blockedClosedChatWithNewChatButton"
    const val BLOCKED_CLOSED_CHAT_WITHOUT_BUTTON = "blockedClosedChatWithoutButton"
}
