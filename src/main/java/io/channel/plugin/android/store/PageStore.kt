/*
 * Holds the current page, whether it has been applied, and a default track activity name. All
 * start as null or false.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.BooleanState
import io.channel.plugin.android.store.state.State

internal class PageStore: Store() {

    companion object {
        @JvmStatic
        fun get(): PageStore {
            return getInstance(PageStore::class.java)
        }
    }

    val page: State<String?> = State(null)

    val isPageApplied: BooleanState = BooleanState(false)

    val defaultTrackActivityName: State<String?> = State(null)

    /**
     * Left empty, so the page data is kept through a store reset.
     */
    override fun reset() {
        /** 값을 지우지 않음 */
    }
}
