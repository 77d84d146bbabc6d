/*
 * A page of chat messages with their managers and bots. update puts the people into their stores.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ManagerStore

/**
 * A chat's messages, oldest first, with the people who wrote them.
 */
data class MessagesRepo(
    val messages: List<Message> = emptyList(),
    val managers: List<Manager>? = null,
    val bots: List<Bot>? = null,
) : BaseRepo() {
    override fun update() {
        // Managers and bots go to their shared stores, but the messages themselves are not stored
        // here.
        ManagerStore.get().managers.add(managers)
        BotStore.get().bots.add(bots)
    }
}
