/*
 * Holds one nullable PopupMessage, whose State is built with a priority check on the previous and
 * current values.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class PopupStore: Store() {

    companion object {
        @JvmStatic
        fun get(): PopupStore {
            return getInstance(PopupStore::class.java)
        }
    }

    /**
     * The check returns false only when both values are non-null and the current priority is
     * lower. For example, previous 5 and current 3 give false, while 5 and 5 give true.
     */
    val popupMessage: State<PopupMessage?> = State(null) { previous, current ->
        if (previous != null && current != null) {
            current.priority >= previous.priority
        } else {
            true
        }
    }

    override fun reset() {
        popupMessage.reset()
    }
}
