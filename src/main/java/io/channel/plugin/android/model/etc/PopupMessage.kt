package io.channel.plugin.android.model.etc

import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

/**
 * A message to show as a popup; a higher priority replaces one shown before.
 */
data class PopupMessage(
    val item: MessageContentItem,
    val priority: Int = 0,
    val shouldRingAlarm: Boolean = false,
)
