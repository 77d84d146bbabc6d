package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ManagerStore

/**
 * One page of the user's chats with what they show; next is the cursor of the following page.
 */
data class UserChatsRepo(
    val userChats: List<UserChat>? = null,
    val sessions: List<Session>? = null,
    val messages: List<Message>? = null,
    val managers: List<Manager>? = null,
    val bots: List<Bot>? = null,
    val next: String? = null,
) : BaseRepo() {
    /**
     * Only managers and bots go into stores here. Chats, sessions, messages and the cursor stay in
     * this repo for the caller.
     */
    override fun update() {
        ManagerStore.get().managers.add(managers)
        BotStore.get().bots.add(bots)
    }
}
