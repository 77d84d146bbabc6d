/*
 * Holds the current AlfWarningType in one State that starts at Auto. get() fetches the store from
 * the Store base, keyed by this class, and reset() resets that state.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.AlfWarningType
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class AlfWarningStore: Store() {

    companion object {
        @JvmStatic
        fun get(): AlfWarningStore {
            return getInstance(AlfWarningStore::class.java)
        }
    }

    val alfWarningTypeState: State<AlfWarningType> = State(AlfWarningType.Auto)

    override fun reset() {
        alfWarningTypeState.reset()
    }
}
