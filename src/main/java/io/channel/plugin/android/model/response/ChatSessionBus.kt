package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.rest.Session

/**
 * A chat session that changed (or was removed), as sent on the bus.
 */
data class ChatSessionBus(
    val session: Session,
    val removed: Boolean,
)
