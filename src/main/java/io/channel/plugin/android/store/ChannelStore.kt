/*
 * Holds the current Channel in a nullable State that starts as null. get() returns the store by
 * class, and reset() resets the state.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class ChannelStore: Store() {

    companion object {
        @JvmStatic
        fun get(): ChannelStore {
            return getInstance(ChannelStore::class.java)
        }
    }

    val channelState: State<Channel?> = State(null)

    override fun reset() {
        channelState.reset()
    }
}
