/*
 * Holds bots in an EntityMapState alongside a nullable default bot id. reset() resets both, the
 * bots first.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.store.state.State

internal class BotStore: Store() {

    companion object {
        @JvmStatic
        fun get(): BotStore {
            return getInstance(BotStore::class.java)
        }
    }

    val bots: EntityMapState<Bot> = EntityMapState()
    /**
     * Null until a default bot id is stored.
     */
    val defaultBotId: State<String?> = State(null)

    override fun reset() {
        bots.reset()
        defaultBotId.reset()
    }
}
