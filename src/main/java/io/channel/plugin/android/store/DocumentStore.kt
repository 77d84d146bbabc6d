/*
 * Keeps a CollectionState of Regex values for website URLs. get() fetches the store from the Store
 * base by class, and reset() resets the collection.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.CollectionState
import kotlin.text.Regex

internal class DocumentStore: Store() {

    companion object {
        @JvmStatic
        fun get(): DocumentStore {
            return getInstance(DocumentStore::class.java)
        }
    }

    val webSiteUrlRegexes: CollectionState<Regex> = CollectionState()

    override fun reset() {
        webSiteUrlRegexes.reset()
    }
}
