/*
 * Carries a socket payload about one user chat, typed as SocketData.
 */
package io.channel.plugin.android.model.socket

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

/**
 * Only userChat is non-null; message, manager and bot may each be absent.
 */
data class UserChatSocketData(
    val userChat: UserChat,
    val message: Message?,
    val manager: Manager?,
    val bot: Bot?
): SocketData
