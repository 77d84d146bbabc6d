package io.channel.plugin.android.feature.chat.overlay

/**
 * What the overlay above the chat input shows (commands, parameters, choices).
 */
internal interface OverlayState {
    /**
     * Each state decides whether the title and the list are visible.
     */
    val showTitle: Boolean
    val showList: Boolean
}
