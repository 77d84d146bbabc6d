/*
 * Holds ChannelOperation entries in an EntityMapState. get() fetches the store from the Store
 * base, keyed by this class, and reset() resets that map.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.EntityMapState

internal class ChannelOperationStore: Store() {

    companion object {
        @JvmStatic
        fun get(): ChannelOperationStore {
            return getInstance(ChannelOperationStore::class.java)
        }
    }

    val channelOperations: EntityMapState<ChannelOperation> = EntityMapState()

    override fun reset() {
        channelOperations.reset()
    }
}
