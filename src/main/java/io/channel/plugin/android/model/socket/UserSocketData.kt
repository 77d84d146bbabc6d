/*
 * Carries a socket payload centred on one user, with the related user chat, session, message,
 * manager and bot each optional.
 */
package io.channel.plugin.android.model.socket

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

/**
 * Only user is non-null, so callers must null-check the other five fields.
 */
data class UserSocketData(
    val user: User,
    val userChat: UserChat?,
    val session: Session?,
    val message: Message?,
    val manager: Manager?,
    val bot: Bot?
)
