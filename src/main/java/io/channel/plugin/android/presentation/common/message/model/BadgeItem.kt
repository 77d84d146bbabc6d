package io.channel.plugin.android.presentation.common.message.model

/**
 * The count shown on a chat: alerts win over unread messages.
 */
sealed class BadgeItem {
    /**
     * Both kinds are read through count, so callers can show a number without checking which kind
     * it is.
     */
    abstract val count: Int

    data class Alert(val alert: Int) : BadgeItem() {
        override val count: Int
            get() = alert
    }

    data class Unread(val unread: Int) : BadgeItem() {
        override val count: Int
            get() = unread
    }
}
