/*
 * Tracks in one BooleanState, which starts false, whether the temporary input is open. reset()
 * resets it.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.BooleanState

internal class ChatStore: Store() {

    companion object {
        @JvmStatic
        fun get(): ChatStore {
            return getInstance(ChatStore::class.java)
        }
    }

    val temporaryInputOpenedState = BooleanState(false)

    override fun reset() {
        temporaryInputOpenedState.reset()
    }
}
