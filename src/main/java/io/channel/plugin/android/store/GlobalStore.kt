/*
 * Holds the boot, messenger and unsupported-version BooleanStates, all starting false. It also
 * holds the nullable veilId, socketUrl and namespace States, all starting null.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.BooleanState
import io.channel.plugin.android.store.state.State

internal class GlobalStore: Store() {

    companion object {
        @JvmStatic
        fun get(): GlobalStore {
            return getInstance(GlobalStore::class.java)
        }
    }

    val bootState: BooleanState = BooleanState(false)
    val messengerState: BooleanState = BooleanState(false)
    val veilId: State<String?> = State(null)
    val socketUrl: State<String?> = State(null)
    val namespace: State<String?> = State(null)

    val isUnsupportedVersion: BooleanState = BooleanState(false)

    /**
     * Resets only veilId, messengerState, socketUrl and namespace. bootState and
     * isUnsupportedVersion keep their values through reset.
     */
    override fun reset() {
        veilId.reset()
        messengerState.reset()
        socketUrl.reset()
        namespace.reset()
    }
}
