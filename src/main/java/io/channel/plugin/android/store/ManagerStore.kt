/*
 * Holds Manager data in two places: an EntityMapState of managers and a separate CollectionState
 * of operators. reset() resets both.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.CollectionState
import io.channel.plugin.android.store.state.EntityMapState

internal class ManagerStore: Store() {

    companion object {
        @JvmStatic
        fun get(): ManagerStore {
            return getInstance(ManagerStore::class.java)
        }
    }

    val managers: EntityMapState<Manager> = EntityMapState<Manager>()
    val operators: CollectionState<Manager> = CollectionState<Manager>()

    /**
     * Resets managers before operators.
     */
    override fun reset() {
        managers.reset()
        operators.reset()
    }
}
