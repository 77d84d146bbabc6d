/*
 * A response for one chat. update puts its managers and bot into the shared stores, while the
 * chat, session and message stay with the caller.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ManagerStore

/**
 * One chat with its session, front message and the people in it.
 */
data class UserChatRepo(
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val managers: List<Manager>? = null,
    val bot: Bot? = null,
) : BaseRepo() {
    override fun update() {
        ManagerStore.get().managers.add(managers)
        // The bot is upserted only when present, while the managers list is passed on as it is.
        bot?.let { BotStore.get().bots.upsert(it) }
    }
}
