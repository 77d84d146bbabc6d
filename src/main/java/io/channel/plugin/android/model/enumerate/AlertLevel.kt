package io.channel.plugin.android.model.enumerate

/**
 * How a popup's message asks for attention: an alert (e.g. a mention) or a plain unread message.
 */
enum class AlertLevel {
    /**
     * Alert asks for more attention than Unread.
     */
    Alert,
    Unread,
}
