/*
 * Keeps a CollectionState of AppMessenger items. get() asks the Store base for the instance keyed
 * by this class, and reset() resets the collection.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.CollectionState

internal class AppMessengerStore: Store() {

    companion object {
        @JvmStatic
        fun get(): AppMessengerStore {
            return getInstance(AppMessengerStore::class.java)
        }
    }

    val appMessengers: CollectionState<AppMessenger> = CollectionState()

    override fun reset() {
        appMessengers.reset()
    }
}
