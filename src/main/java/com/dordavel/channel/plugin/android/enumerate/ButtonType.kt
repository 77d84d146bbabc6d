package com.dordavel.channel.plugin.android.enumerate

/**
 * Ready-made dialog buttons with their text key.
 */
enum class ButtonType(val textKey: String) {
    /**
     * textKey is the key of the text, not the shown text.
     */
    CANCEL("ch.common.cancel"),
    CONFIRM("ch.common.confirm"),
}
