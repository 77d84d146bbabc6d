/*
 * Keeps FooterCategory values in a KeyMapState keyed by String, and exposes isEmpty as a read over
 * that map.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.FooterCategory
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.KeyMapState

internal class FooterCategoryStore: Store() {

    companion object {
        @JvmStatic
        fun get(): FooterCategoryStore {
            return getInstance(FooterCategoryStore::class.java)
        }
    }

    val footerCategoryMap: KeyMapState<String, FooterCategory> = KeyMapState()

    /**
     * Computed on each access from the map's current contents, so no copy of the answer is kept.
     */
    val isEmpty: Boolean
        get() = footerCategoryMap.get().isEmpty()

    override fun reset() {
        footerCategoryMap.reset()
    }
}
