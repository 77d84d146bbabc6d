/*
 * Keeps MediumLink items in a CollectionState. get() fetches the store from the Store base by
 * class, and reset() resets that collection.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.MediumLink
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.CollectionState

internal class MediumLinkStore : Store() {

    companion object {
        @JvmStatic
        fun get(): MediumLinkStore {
            return getInstance(MediumLinkStore::class.java)
        }
    }

    val mediumLinks: CollectionState<MediumLink> = CollectionState()

    override fun reset() {
        mediumLinks.reset()
    }
}
